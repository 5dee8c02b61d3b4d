// Stand-in ad network (ad services are not rebuilt here): a banner that is a plain blue view.
package com.ly.ads.standin;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseBannerAdItem;
import com.ly.core.utils.AppUtils;

public class BannerAd extends BaseBannerAdItem {
    private View mAdView;

    public BannerAd(AdParam adParam) {
        super(adParam);
    }

    @Override
    public void load(Activity activity) {
        mAdView = StandInAdView.create(activity, getAdPlacementId(), 0xFF1565C0, () -> {
            destroy();
            onClosed();
        });
        mAdView.setLayoutParams(new FrameLayout.LayoutParams(AppUtils.dp2px(320), AppUtils.dp2px(50)));
        onLoadSuccess();
    }

    @Override
    public void show(Activity activity) {
        showBannerAdView(activity, mAdView);
        onShowSuccess();
    }

    @Override
    public void destroy() {
        removeBannerAdView();
    }
}
