/*
 * Implements the IAdsApi bridge by turning calls into AdsApi and JniAdManager calls keyed by ad
 * position name. Callbacks from AdsApi are wrapped so that the caller's OpenAdCallback always runs
 * through ThreadUtil.runOnUiThread, whichever thread AdsApi reports on. Express ads are set up on
 * JniAdManager first: the context and container for a position are stored there before
 * openExpressAd is asked to show it.
 */
package com.ly.core.bridge;

import android.content.Context;
import android.view.ViewGroup;

import com.ly.core.ads.AdManager;
import com.ly.core.nativ.JniAdManager;
import com.ly.core.nativeapi.AdsApi;
import com.ly.core.utils.ThreadUtil;
import com.lywx.bridge.IAdsApi;
import com.lywx.callback.OpenAdCallback;

import java.util.Map;

public class AdsApiImpl implements IAdsApi {

    @Override
    public boolean isAdReady(String adPositionName) {
        return AdsApi.isAdReady(adPositionName);
    }

    @Override
    public void openAd(Context context, String adPositionName, OpenAdCallback openAdCallback) {
        // With no callback there is nothing to deliver, so the plain openAd variant is used
        // instead of openAd2.
        if (openAdCallback == null) {
            AdsApi.openAd(adPositionName);
            return;
        }
        AdsApi.openAd2(adPositionName, new AdsApi.OpenAdCallback() {
            @Override
            public void onOpenAdResult(boolean isSuccess) {
                ThreadUtil.runOnUiThread(() -> openAdCallback.onOpenAdResult(isSuccess));
            }

            @Override
            public void onAdClosed(boolean isReward) {
                ThreadUtil.runOnUiThread(() -> openAdCallback.onAdClosed(isReward));
            }
        });
    }

    @Override
    public void closeAd(String adPositionName) {
        AdsApi.closeAd(adPositionName);
    }

    @Override
    public void closeAllBannerAd() {
        AdsApi.closeAllBannerAd();
    }

    @Override
    public void loadExpressAd(String adPositionName, int width, int height) {
        // Non-positive sizes are dropped silently, with no load request and no callback.
        if (width <= 0 || height <= 0) {
            return;
        }

        // Both sizes are multiplied by -1 before being passed on, so a 300 by 250 request reaches
        // AdsApi as -300 by -250.
        int type = -1;
        int widthPx = width * type;
        int heightPx = height * type;
        AdsApi.loadExpressAd(adPositionName, widthPx, heightPx);
    }

    @Override
    public void openExpressAd(Context context, String adPositionName, int width, int height, ViewGroup container, OpenAdCallback openAdCallback) {
        if (width <= 0 || height <= 0) {
            return;
        }

        // Stored per position name before the open request that follows.
        JniAdManager.setOpenAdContext(adPositionName, context);
        JniAdManager.setOpenAdContainer(adPositionName, container);
        int type = -1;
        int widthPx = width * type;
        int heightPx = height * type;
        // The ad is requested with zero left and bottom margins, and the sizes get the same -1
        // scaling as in loadExpressAd.
        int leftMargin = 0;
        int bottomMargin = 0;
        if (openAdCallback == null) {
            AdsApi.openExpressAd(adPositionName, widthPx, heightPx, leftMargin, bottomMargin, null);
            return;
        }
        AdsApi.openExpressAd(adPositionName, widthPx, heightPx, leftMargin, bottomMargin, new AdsApi.OpenAdCallback() {
            @Override
            public void onOpenAdResult(boolean isSuccess) {
                ThreadUtil.runOnUiThread(() -> openAdCallback.onOpenAdResult(isSuccess));
            }

            @Override
            public void onAdClosed(boolean isReward) {
                ThreadUtil.runOnUiThread(() -> openAdCallback.onAdClosed(isReward));
            }
        });
    }

    @Override
    public IContentAdParam getContentAdParam(String adPositionName) {
        // Returns null when AdsApi gives no map or the map has no adAgentName entry. The other
        // keys may be absent, and their getters then return null.
        Map<String, String> paramMap = AdsApi.getContentAdParam(adPositionName);
        if (paramMap == null) {
            return null;
        }

        if (!paramMap.containsKey("adAgentName")) {
            return null;
        }

        // Values are read once here and captured by the anonymous object, so later changes to the
        // map do not affect the returned IContentAdParam.
        String adType = paramMap.get("adType");
        String sdkName = paramMap.get("adAgentName");
        String sdkAppId = paramMap.get("appId");
        String sdkPlacementId = paramMap.get("placementId");

        return new IContentAdParam() {
            @Override
            public String getAdPositionName() {
                return adPositionName;
            }

            @Override
            public String getAdType() {
                return adType;
            }

            @Override
            public String getThridSdkName() {
                return sdkName;
            }

            @Override
            public String getThridSdkAppId() {
                return sdkAppId;
            }

            @Override
            public String getThridSdkPlacementId() {
                return sdkPlacementId;
            }
        };
    }

    /**
     * The context argument is not used by these native ad calls; only the position name and count
     * go to JniAdManager.
     */
    @Override
    public void setAutoLoadNativeAd(Context context, String adPositionName, int fetchCount) {
        JniAdManager.setAutoLoadNativeAd(adPositionName, fetchCount);
    }

    @Override
    public void preloadNativeAd(Context context, String adPositionName, int count) {
        JniAdManager.preloadNativeAd(adPositionName, count);
    }

    @Override
    public int getNativeAdCount(String adPositionName) {
        return JniAdManager.getNativeAdCount(adPositionName);
    }

    @Override
    public INativeAd fetchUseNativeAd(String adPositionName) {
        return AdManager.getInstance().fetchUseNativeAd(adPositionName);
    }
}
