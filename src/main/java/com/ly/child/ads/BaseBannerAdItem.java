/*
 * Banner ad base that places a loaded banner view at the bottom centre of the activity's shared ad
 * container, and removes it again.
 */
package com.ly.child.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ly.child.PluginUtil;

public abstract class BaseBannerAdItem extends AdItem {

    private View mBannerAdView = null;

    public BaseBannerAdItem(AdParam adParam) {
        super(adParam);
    }

    public final void showBannerAdView(Activity activity, View adView) {
        // The view is kept so that removeBannerAdView can find its wrapper later.
        mBannerAdView = adView;

        FrameLayout adLayout = PluginUtil.getAdContainer(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Each call wraps the banner in a fresh FrameLayout, and that wrapper is what gets
        // positioned and later removed.
        FrameLayout bannerLayout = new FrameLayout(activity);
        adLayout.addView(bannerLayout, layoutParams);
        bannerLayout.addView(adView);
    }

    public final void removeBannerAdView() {
        if (mBannerAdView != null) {
            View bannerAdView = mBannerAdView;
            // The field is cleared before detaching, so a repeat call does nothing.
            mBannerAdView = null;

            // Walks from the banner to its wrapper to the container, casting both parents to
            // FrameLayout as showBannerAdView built them.
            FrameLayout bannerLayout = (FrameLayout) bannerAdView.getParent();
            if (bannerLayout != null) {
                FrameLayout adLayout = (FrameLayout) bannerLayout.getParent();
                if (adLayout != null) {
                    adLayout.removeView(bannerLayout);
                }
            }
        }
    }

    public final View getBannerAdView() {
        return mBannerAdView;
    }

}
