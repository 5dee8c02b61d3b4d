/*
 * The status starts at Inited. loadAd sets Loading, then the network's calls move it to
 * LoadSuccess or LoadFail. showAd sets Showing, then ShowSuccess or ShowFail follows, and
 * destroyAd sets Closing before onClosed sets Closed. AdManager treats only LoadSuccess as ready.
 * A load success is not passed on to AdManager; failures, shows, rewards and closes are.
 */
package com.ly.core.ads;

import android.app.Activity;
import android.util.Log;

import com.ly.child.ads.AdError;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.AdStatus;

/**
 * One ad of a position. The network's item implements load, show and destroy and reports back
 * through the on* callbacks, which set the status and tell AdManager.
 */
public abstract class AdItemWrapper {
    private final AdParam mAdParam;
    private AdStatus mStatus = AdStatus.Inited;

    public AdItemWrapper(AdParam adParam) {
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

    public AdStatus getStatus() {
        return mStatus;
    }

    public void loadAd(Activity activity) {
        // The status is set before load, so a network that calls back at once from inside load
        // leaves its own status in place.
        mStatus = AdStatus.Loading;
        load(activity);
    }

    public void showAd(Activity activity) {
        mStatus = AdStatus.Showing;
        show(activity);
    }

    public void destroyAd() {
        mStatus = AdStatus.Closing;
        destroy();
    }

    public void onLoadSuccess() {
        mStatus = AdStatus.LoadSuccess;
    }

    public void onLoadFail(AdError error) {
        mStatus = AdStatus.LoadFail;
        AdManager.getInstance().onAdFailed(this, error);
    }

    public void onShowSuccess() {
        mStatus = AdStatus.ShowSuccess;
        AdManager.getInstance().onShowSuccess(this);
    }

    public void onShowFailed(AdError error) {
        mStatus = AdStatus.ShowFail;
        AdManager.getInstance().onAdFailed(this, error);
    }

    public void onReward() {
        // A reward does not change the status. AdManager records it and reports it when the ad
        // closes.
        AdManager.getInstance().onReward(this);
    }

    public void onClosed() {
        mStatus = AdStatus.Closed;
        AdManager.getInstance().onClosed(this);
    }

    public void onClicked() {
        Log.d(AdManager.TAG, "clicked: " + getAdPlacementId());
    }

    public abstract void load(Activity activity);

    public abstract void show(Activity activity);

    public abstract void destroy();
}
