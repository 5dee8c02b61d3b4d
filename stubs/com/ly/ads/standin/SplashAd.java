// Stand-in ad network (ad services are not rebuilt here): a splash that is a plain orange view in the
// splash activity, closed by its button or after 5 s.
package com.ly.ads.standin;

import android.app.Activity;
import android.view.View;

import com.ly.child.ads.AdError;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.BaseSplashAdItem;
import com.ly.child.ads.SplashBridge;
import com.ly.child.ads.SplashCallback;

public class SplashAd extends BaseSplashAdItem {
    public static final long TIMEOUT = 5000;
    private View mAdView;
    private SplashBridge mSplashBridge;

    public SplashAd(AdParam adParam) {
        super(adParam);
    }

    @Override
    public void load(Activity activity) {
        mAdView = StandInAdView.create(activity, getAdPlacementId(), 0xFFEF6C00, this::destroy);
        onLoadSuccess();
    }

    @Override
    public void show(Activity activity) {
        createSplashActivity(activity, new SplashCallback() {
            @Override
            public void onShow(SplashBridge splashBridge) {
                mSplashBridge = splashBridge;
                splashBridge.getRootView().addView(mAdView);
                splashBridge.setTimeout(TIMEOUT);
                onShowSuccess();
            }

            @Override
            public void onFail() {
                onShowFailed(new AdError(AdError.CODE_AD_SHOW_FAIL));
            }

            @Override
            public void onClose() {
                StandInAdView.remove(mAdView);
                onClosed();
            }
        });
    }

    @Override
    public void destroy() {
        if (mSplashBridge != null) {
            mSplashBridge.close();
        }
    }
}
