// Stand-in ad network (ad services are not rebuilt here): a native express ad that is a plain teal view
// of the item's size; BaseNativeExpressAdItem puts it up.
package com.ly.ads.standin;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseNativeExpressAdItem;

public class ExpressAd extends BaseNativeExpressAdItem {

    public ExpressAd(AdParam adParam) {
        super(adParam);
    }

    @Override
    public void load(Activity activity) {
        View adView = StandInAdView.create(activity, getAdPlacementId(), 0xFF00838F, this::destroyAd);
        adView.setLayoutParams(new FrameLayout.LayoutParams(getExpressViewWidth(), getExpressViewHeight()));
        onLoadSuccess(adView);
    }

    @Override
    public void show(Activity activity) {
    }

    @Override
    public void destroy() {
    }
}
