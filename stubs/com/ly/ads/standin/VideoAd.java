// Stand-in ad network (ad services are not rebuilt here): a rewarded video that is a plain purple view
// over the whole activity; closing it gives the reward.
package com.ly.ads.standin;

import android.app.Activity;
import android.view.View;

import com.ly.child.PluginUtil;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseVideoAdItem;

public class VideoAd extends BaseVideoAdItem {
    private View mAdView;

    public VideoAd(AdParam adParam) {
        super(adParam);
    }

    @Override
    public void load(Activity activity) {
        mAdView = StandInAdView.create(activity, getAdPlacementId(), 0xFF6A1B9A, () -> {
            onReward();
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
