// Stand-in for the host app's bridge interface (the host supplies the real one): ads.
package com.lywx.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lywx.callback.OpenAdCallback;

import java.util.List;

public interface IAdsApi {
    boolean isAdReady(String adPositionName);

    void openAd(Context context, String adPositionName, OpenAdCallback openAdCallback);

    void closeAd(String adPositionName);

    void closeAllBannerAd();

    void loadExpressAd(String adPositionName, int width, int height);

    void openExpressAd(Context context, String adPositionName, int width, int height, ViewGroup container, OpenAdCallback openAdCallback);

    IContentAdParam getContentAdParam(String adPositionName);

    void setAutoLoadNativeAd(Context context, String adPositionName, int fetchCount);

    void preloadNativeAd(Context context, String adPositionName, int count);

    int getNativeAdCount(String adPositionName);

    INativeAd fetchUseNativeAd(String adPositionName);

    interface IContentAdParam {
        String getAdPositionName();

        String getAdType();

        String getThridSdkName();

        String getThridSdkAppId();

        String getThridSdkPlacementId();
    }

    /**
     * What a host needs to show a fetched native ad.
     */
    interface INativeAd {
        void registerView(FrameLayout adContainer, FrameLayout logoContainer,
                          FrameLayout mediaContainer, List<View> clickableViews,
                          List<View> actionViewList);

        void registerIcon(ImageView iconImageView);

        View render(Context context);

        String getTitle();

        String getDesc();

        String getImageUrl();

        String getIconUrl();

        void destroy();
    }
}
