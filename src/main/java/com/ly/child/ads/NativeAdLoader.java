/*
 * Base for native ad loaders. Like AdItem, it makes getAdParam final and passes its callbacks
 * straight to the core wrapper. Subclasses implement load for a requested count of ads and report
 * either a list of INativeAd or an AdError.
 */
package com.ly.child.ads;

import android.content.Context;

import com.ly.core.ads.NativeAdLoaderWrapper;

import java.util.List;

public abstract class NativeAdLoader extends NativeAdLoaderWrapper {

    public NativeAdLoader(AdParam adParam) {
        super(adParam);
    }

    @Override
    public final AdParam getAdParam() {
        return super.getAdParam();
    }

    @Override
    public String getAppId() {
        return super.getAppId();
    }

    @Override
    public String getAppKey() {
        return super.getAppKey();
    }

    @Override
    public String getAdPlacementId() {
        return super.getAdPlacementId();
    }

    @Override
    public void onLoadSuccess(List<INativeAd> nativeAdList) {
        // Delegates only; an override that skips super bypasses the wrapper's handling.
        super.onLoadSuccess(nativeAdList);
    }

    @Override
    public void onLoadFail(AdError error) {
        super.onLoadFail(error);
    }

    @Override
    public abstract void load(Context context, int adCount);

}
