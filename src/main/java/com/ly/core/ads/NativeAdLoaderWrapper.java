/*
 * Base for a network's native ad loader. AdManager builds one by reflection on each preload and
 * calls load with a count. The subclass answers with onLoadSuccess, which appends the ads to the
 * pool of the position named in its params, or with onLoadFail, which only logs.
 */
package com.ly.core.ads;

import android.content.Context;
import android.util.Log;

import com.ly.child.ads.AdError;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.INativeAd;

import java.util.List;

/**
 * Loads native ads of one position; the loaded ads go into that position's pool in AdManager.
 */
public abstract class NativeAdLoaderWrapper {
    private final AdParam mAdParam;

    public NativeAdLoaderWrapper(AdParam adParam) {
        mAdParam = adParam;
    }

    public AdParam getAdParam() {
        return mAdParam;
    }

    public String getAppId() {
        return mAdParam.getAppId();
    }

    public String getAppKey() {
        return mAdParam.getAppKey();
    }

    public String getAdPlacementId() {
        return mAdParam.getAdPlacementId();
    }

    public void onLoadSuccess(List<INativeAd> nativeAdList) {
        // A missing position param files the ads under the "" pool, which no configured position
        // reads.
        AdManager.getInstance().onNativeAdLoaded(mAdParam.getParamString(AdManager.KEY_POSITION, ""), nativeAdList);
    }

    public void onLoadFail(AdError error) {
        Log.w(AdManager.TAG, "native ad load failed: " + getAdPlacementId() + ", " + error);
    }

    public abstract void load(Context context, int adCount);
}
