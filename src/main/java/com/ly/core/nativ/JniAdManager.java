/*
 * Passes each static call, with its arguments unchanged, to the single AdManager instance, which
 * is fetched again on every call. It returns AdManager's answer where there is one and keeps no
 * state of its own. Neither fetchCount nor count is range-checked at this layer.
 */
package com.ly.core.nativ;

import android.content.Context;
import android.view.ViewGroup;

import com.ly.core.ads.AdManager;

/**
 * Static front on AdManager.
 */
public class JniAdManager {

    public static void setOpenAdContext(String adPositionName, Context context) {
        AdManager.getInstance().setOpenAdContext(adPositionName, context);
    }

    public static void setOpenAdContainer(String adPositionName, ViewGroup container) {
        AdManager.getInstance().setOpenAdContainer(adPositionName, container);
    }

    public static void setAutoLoadNativeAd(String adPositionName, int fetchCount) {
        AdManager.getInstance().setAutoLoadNativeAd(adPositionName, fetchCount);
    }

    public static void preloadNativeAd(String adPositionName, int count) {
        AdManager.getInstance().preloadNativeAd(adPositionName, count);
    }

    public static int getNativeAdCount(String adPositionName) {
        return AdManager.getInstance().getNativeAdCount(adPositionName);
    }
}
