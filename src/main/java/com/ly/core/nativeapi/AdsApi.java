/*
 * Offers static ad calls that each fetch AdManager's instance and delegate to it. OpenAdCallback
 * is the listener that openAd2 and openExpressAd hand on; openAd passes null in its place for
 * callers that need no answer.
 */
package com.ly.core.nativeapi;

import com.ly.core.ads.AdManager;

import java.util.Map;

/**
 * Static front on AdManager.
 */
public class AdsApi {

    public interface OpenAdCallback {
        void onOpenAdResult(boolean isSuccess);

        void onAdClosed(boolean isReward);
    }

    /**
     * FirstActivityTest expects the "banner" position to report ready once a StartActivity has
     * been set up.
     */
    public static boolean isAdReady(String adPositionName) {
        return AdManager.getInstance().isAdReady(adPositionName);
    }

    public static void openAd(String adPositionName) {
        // Same as openAd2 with a null callback.
        AdManager.getInstance().openAd(adPositionName, null);
    }

    public static void openAd2(String adPositionName, OpenAdCallback callback) {
        AdManager.getInstance().openAd(adPositionName, callback);
    }

    public static void closeAd(String adPositionName) {
        AdManager.getInstance().closeAd(adPositionName);
    }

    public static void closeAllBannerAd() {
        AdManager.getInstance().closeAllBannerAd();
    }

    public static void loadExpressAd(String adPositionName, int width, int height) {
        AdManager.getInstance().loadExpressAd(adPositionName, width, height);
    }

    /**
     * leftMargin and bottomMargin are not used: the express item places itself.
     */
    public static void openExpressAd(String adPositionName, int width, int height, int leftMargin, int bottomMargin, OpenAdCallback callback) {
        AdManager.getInstance().openExpressAd(adPositionName, width, height, callback);
    }

    /**
     * Returns AdManager's map as it is; this layer makes no copy.
     */
    public static Map<String, String> getContentAdParam(String adPositionName) {
        return AdManager.getInstance().getContentAdParam(adPositionName);
    }
}
