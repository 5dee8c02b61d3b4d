/*
 * Base for template native ads whose SDK returns a ready-made view. It sizes that view from ad
 * parameters, places it with margins in a container, and removes it on destroy. A subclass loads
 * the ad and calls onLoadSuccess(View) to store the view, and showAd then attaches it, reporting
 * either show success or CODE_AD_NOT_READY. The size is fixed in the constructor, while the
 * position is computed only on a showAd that finds adContainer unset.
 */
package com.ly.child.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ly.child.PluginUtil;

public abstract class BaseNativeExpressAdItem extends AdItem {

    protected View expressView;
    protected ViewGroup adContainer;
    protected int expressViewLeft;
    protected int expressViewTop;
    protected int expressViewWidth;
    protected int expressViewHeight;

    public BaseNativeExpressAdItem(AdParam adParam) {
        super(adParam);

        // expressView size: positive values are per-mille of the screen, otherwise negated pixel sizes
        int percentWidthRaw = getAdParam().getParamInt("percentWidth", 0);
        int percentHeightRaw = getAdParam().getParamInt("percentHeight", 0);
        // Screen fractions are used only when both values are positive; for example, a 1080 px
        // width with percentWidth 500 gives 540. Otherwise each raw value is negated, so -300
        // means 300 px and an absent value gives 0.
        if (percentWidthRaw > 0 && percentHeightRaw > 0) {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            expressViewWidth = (int)((float)screenWidth * percentWidthRaw / 1000.0f);
            expressViewHeight = (int)((float)screenHeight * percentHeightRaw / 1000.0f);
        }
        else {
            expressViewWidth = percentWidthRaw * -1;
            expressViewHeight = percentHeightRaw * -1;
        }
    }

    public int getExpressViewWidth() {
        return expressViewWidth;
    }
    public int getExpressViewHeight() {
        return expressViewHeight;
    }
    public ViewGroup getAdContainer() {
        return adContainer;
    }
    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }
    public View getExpressView() {
        return expressView;
    }
    public void setExpressView(View expressView) {
        this.expressView = expressView;
    }

    /**
     * Stores the view before calling the base success hook, so getExpressView already returns it
     * when that hook runs.
     */
    public void onLoadSuccess(View expressView) {
        setExpressView(expressView);
        super.onLoadSuccess();
    }

    @Override
    public void showAd(Activity activity) {
        if (getExpressView() != null) {
            // Placement is computed only when no container was set earlier, by setAdContainer or
            // by a previous show. A preset container receives the view with whatever layout params
            // it already has.
            if (adContainer == null) {
                adContainer = PluginUtil.getAdContainer(activity);

                // left / top margins are per-mille of the screen
                int percentLeft = getAdParam().getParamInt("percentLeft", 0);
                int percentTop = getAdParam().getParamInt("percentTop", 0);
                DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;

                // For example, a screen height of 2340 with percentTop 900 gives a top margin of
                // 2106.
                expressViewLeft = (int)((float)screenWidth * percentLeft / 1000.0f);
                expressViewTop = (int)((float)screenHeight * percentTop / 1000.0f);

                int width = getExpressViewWidth();
                int height = getExpressViewHeight();

                View expressView = getExpressView();
                // Existing params are cast to MarginLayoutParams. New ones use the computed size,
                // which is 0 by 0 when no size parameters were given.
                ViewGroup.MarginLayoutParams expressViewLp = (ViewGroup.MarginLayoutParams)expressView.getLayoutParams();
                if (expressViewLp == null) {
                    expressViewLp = new FrameLayout.LayoutParams(width, height);
                    expressView.setLayoutParams(expressViewLp);
                }
                expressViewLp.setMargins(expressViewLeft, expressViewTop, 0, 0);
            }
            adContainer.addView(getExpressView());

            // onShowSuccess runs before the base showAd, and only when a view was attached.
            onShowSuccess();

            super.showAd(activity);
        }
        else {
            // With no loaded view, CODE_AD_NOT_READY is reported through onShowFailed.
            onShowFailed(new AdError(AdError.CODE_AD_NOT_READY, "原生自渲染广告未加载成功"));
        }
    }

    @Override
    public void destroyAd() {
        // The view is detached from whatever parent holds it. onClosed is reported even when the
        // view was never attached.
        if (expressView != null && expressView.getParent() != null) {
            ViewGroup adView = (ViewGroup)expressView.getParent();

            adView.removeView(expressView);
        }

        onClosed();

        super.destroyAd();
    }

    @Override
    public abstract void load(Activity activity);

    @Override
    public abstract void show(Activity activity);

    @Override
    public abstract void destroy();
}
