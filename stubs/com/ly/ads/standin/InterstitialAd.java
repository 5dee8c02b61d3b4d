// Stand-in ad network (ad services are not rebuilt here): an interstitial that is a plain green view
// over the whole activity.
package com.ly.ads.standin;

import android.app.Activity;
import android.view.View;

import com.ly.child.PluginUtil;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseInterstitialAdItem;

public class InterstitialAd extends BaseInterstitialAdItem {
    private View mAdView;

    public InterstitialAd(AdParam adParam) {
        super(adParam);
    }

    @Override
    public void load(Activity activity) {
        mAdView = StandInAdView.create(activity, getAdPlacementId(), 0xFF2E7D32, () -> {
            destroy();
            onClosed();
        });
        onLoadSuccess();
    }

    @Override
    public void show(Activity activity) {
        PluginUtil.getAdContainer(activity).addView(mAdView);
        onShowSuccess();
    }

    @Override
    public void destroy() {
        StandInAdView.remove(mAdView);
    }
}
