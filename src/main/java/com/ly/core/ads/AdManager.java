/*
 * Reads ad positions from the native settings and builds each position's network class by
 * reflection. It keeps one current AdItemWrapper per position and a pool of native ads per
 * position. Open and close requests run on the UI thread: a ready item is shown and its callback
 * kept until the item fails or closes, while an item that is not ready answers false and starts a
 * load. On close the manager reports whether a reward came, then reloads the position if the
 * closed item is still the current one.
 */
package com.ly.core.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.ly.child.ads.AdError;
import com.ly.child.ads.AdParam;
import com.ly.child.ads.AdStatus;
import com.ly.child.ads.BaseNativeExpressAdItem;
import com.ly.child.ads.INativeAd;
import com.ly.core.SdkManager;
import com.ly.core.base.BaseManager;
import com.ly.core.nativ.JniSysConfig;
import com.ly.core.nativeapi.AdsApi;
import com.ly.core.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Ad positions come from the settings' properties ad.&lt;position&gt;.&lt;key&gt;. A position's class is
 * com.ly.ads.&lt;adAgentName&gt;.&lt;AdType&gt;Ad, AdType being adType with its first letter in upper case:
 * an AdItem for every type but "native", whose class is a NativeAdLoader.
 */
public class AdManager extends BaseManager {
    public static final String TAG = "AdManager";
    public static final String KEY_POSITION = "adPositionName";
    public static final String KEY_AD_TYPE = "adType";
    public static final String KEY_AGENT_NAME = "adAgentName";
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_PLACEMENT_ID = "placementId";
    public static final String AD_TYPE_BANNER = "banner";
    /**
     * Types loaded on the first activity create.
     */
    private static final List<String> FIRST_LOAD_TYPES = Arrays.asList(AD_TYPE_BANNER, "interstitial", "video", "splash");

    private static AdManager mInstance;

    /**
     * Maps a position name to its config keys; each config also holds the position's own name
     * under KEY_POSITION, which is how an item finds its position again.
     */
    private final HashMap<String, Map<String, String>> mPositions = new HashMap<>();
    /**
     * Holds the current item per position; each successful loadAd replaces it, and items compare
     * against it to tell whether they are still current.
     */
    private final HashMap<String, AdItemWrapper> mAdItems = new HashMap<>();
    /**
     * Each callback is removed on failure or close, but kept after a show succeeds so it can later
     * hear onAdClosed.
     */
    private final HashMap<AdItemWrapper, AdsApi.OpenAdCallback> mOpenAdCallbacks = new HashMap<>();
    /**
     * Holds items that have rewarded but not yet closed.
     */
    private final HashSet<AdItemWrapper> mRewardedItems = new HashSet<>();
    private final HashMap<String, List<INativeAd>> mNativeAdPools = new HashMap<>();
    /**
     * Maps a position to the pool size that fetchUseNativeAd tops the pool back up to.
     */
    private final HashMap<String, Integer> mAutoLoadNativeAdCounts = new HashMap<>();
    private final HashMap<String, Context> mOpenAdContexts = new HashMap<>();
    private final HashMap<String, ViewGroup> mOpenAdContainers = new HashMap<>();

    public static AdManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdManager();
        }
        return mInstance;
    }

    /**
     * Reads the positions; SdkManager has read the settings by now.
     */
    @Override
    public void init(Context context) {
        for (String name : JniSysConfig.getPropertyNames()) {
            // The split limit of 3 keeps dots after the position: "ad.video.placementId" gives
            // position "video" and key "placementId", and "ad.a.b.c" gives key "b.c". Names with
            // fewer than three parts, or a first part other than "ad", are skipped.
            String[] parts = name.split("\\.", 3);
            if (parts.length == 3 && parts[0].equals("ad")) {
                Map<String, String> config = mPositions.computeIfAbsent(parts[1], position -> new HashMap<>());
                config.put(KEY_POSITION, parts[1]);
                config.put(parts[2], JniSysConfig.nativeGetProperty(name));
            }
        }
    }

    @Override
    public void firstInit(Activity activity) {
        for (Map.Entry<String, Map<String, String>> position : mPositions.entrySet()) {
            // A position with no adType, or a type outside the list, is not loaded here.
            if (FIRST_LOAD_TYPES.contains(position.getValue().get(KEY_AD_TYPE))) {
                loadAd(position.getKey());
            }
        }
    }

    /**
     * Null when the position is unknown or its class can't be made.
     */
    private Object newAdInstance(String position) {
        Map<String, String> config = mPositions.get(position);
        if (config == null) {
            Log.w(TAG, "unknown ad position: " + position);
            return null;
        }
        try {
            String adType = config.get(KEY_AD_TYPE);
            // Example: adAgentName "foo" with adType "video" gives com.ly.ads.foo.VideoAd. A
            // missing or empty adType throws here, and the catch turns that into null.
            String className = "com.ly.ads." + config.get(KEY_AGENT_NAME) + "."
                    + Character.toUpperCase(adType.charAt(0)) + adType.substring(1) + "Ad";
            // The class needs a public constructor taking AdParam. Each instance gets its own
            // AdParamImpl copy of the config, so later config edits reach only items built after
            // them.
            return Class.forName(className).getConstructor(AdParam.class).newInstance(new AdParamImpl(config));
        } catch (Exception e) {
            Log.e(TAG, "can't make the ad of " + position, e);
            return null;
        }
    }

    private void loadAd(String position) {
        Object adItem = newAdInstance(position);
        Activity activity = SdkManager.getInstance().getCurrentActivity();
        // With no current activity, or a class that is not an AdItemWrapper, nothing is stored and
        // the previous item stays current.
        if (adItem instanceof AdItemWrapper && activity != null) {
            mAdItems.put(position, (AdItemWrapper) adItem);
            ((AdItemWrapper) adItem).loadAd(activity);
        }
    }

    public boolean isAdReady(String position) {
        AdItemWrapper adItem = mAdItems.get(position);
        return adItem != null && adItem.getStatus() == AdStatus.LoadSuccess;
    }

    /**
     * Answers false when the ad is not ready.
     */
    private boolean showAd(String position, Activity activity, AdsApi.OpenAdCallback callback) {
        if (activity == null || !isAdReady(position)) {
            if (callback != null) {
                callback.onOpenAdResult(false);
            }
            return false;
        }
        AdItemWrapper adItem = mAdItems.get(position);
        if (callback != null) {
            // The callback is stored before showAd, so a network that reports success or failure
            // from inside show still finds it.
            mOpenAdCallbacks.put(adItem, callback);
        }
        adItem.showAd(activity);
        return true;
    }

    /**
     * An ad that is not ready answers false and is loaded for the next call.
     */
    public void openAd(String position, AdsApi.OpenAdCallback callback) {
        ThreadUtil.runOnUiThread(() -> {
            // The current activity is read when the task runs on the UI thread, not when openAd is
            // called.
            if (!showAd(position, SdkManager.getInstance().getCurrentActivity(), callback)) {
                loadAd(position);
            }
        });
    }

    public void closeAd(String position) {
        ThreadUtil.runOnUiThread(() -> {
            AdItemWrapper adItem = mAdItems.get(position);
            if (adItem != null) {
                adItem.destroyAd();
                // An item whose destroyAd did not report the close yet does it now.
                if (mAdItems.get(position) == adItem) {
                    // onClosed tells the opener and loads the position again.
                    adItem.onClosed();
                }
            }
        });
    }

    public void closeAllBannerAd() {
        for (Map.Entry<String, Map<String, String>> position : mPositions.entrySet()) {
            if (AD_TYPE_BANNER.equals(position.getValue().get(KEY_AD_TYPE))) {
                closeAd(position.getKey());
            }
        }
    }

    /**
     * width and height are the express item's percentWidth and percentHeight: per-mille of the
     * screen when positive, negated pixels otherwise. They stay for the position's later loads.
     */
    public void loadExpressAd(String position, int width, int height) {
        Map<String, String> config = mPositions.get(position);
        if (config != null) {
            // Stored as strings in the shared config, so newAdInstance copies them into the params
            // of every item built afterwards. Example: 500 asks for half the screen width, and
            // -300 asks for 300 pixels.
            config.put("percentWidth", String.valueOf(width));
            config.put("percentHeight", String.valueOf(height));
        }
        // For an unknown position the config is null; loadAd then logs a warning and stores
        // nothing.
        ThreadUtil.runOnUiThread(() -> loadAd(position));
    }

    /**
     * Shows the express ad in the container and context set for the position.
     */
    public void openExpressAd(String position, int width, int height, AdsApi.OpenAdCallback callback) {
        ThreadUtil.runOnUiThread(() -> {
            AdItemWrapper adItem = mAdItems.get(position);
            if (adItem instanceof BaseNativeExpressAdItem) {
                ((BaseNativeExpressAdItem) adItem).setAdContainer(mOpenAdContainers.get(position));
            }
            Context context = mOpenAdContexts.get(position);
            // Falls back to the current activity when no context was set or the set context is not
            // an Activity.
            Activity activity = context instanceof Activity ? (Activity) context : SdkManager.getInstance().getCurrentActivity();
            if (!showAd(position, activity, callback)) {
                // Stores the new size first, so the reloaded item uses it.
                loadExpressAd(position, width, height);
            }
        });
    }

    public void setOpenAdContext(String position, Context context) {
        mOpenAdContexts.put(position, context);
    }

    public void setOpenAdContainer(String position, ViewGroup container) {
        mOpenAdContainers.put(position, container);
    }

    /**
     * The position's config, null for an unknown position.
     */
    public Map<String, String> getContentAdParam(String position) {
        // Returns the live map, not a copy, so changes made through it reach items built later.
        return mPositions.get(position);
    }

    void onAdFailed(AdItemWrapper adItem, AdError error) {
        Log.w(TAG, "ad failed: " + adItem.getAdPlacementId() + ", " + error);
        // Removed so the opener is answered only once. A load failure of an item that was never
        // opened finds no callback.
        AdsApi.OpenAdCallback callback = mOpenAdCallbacks.remove(adItem);
        if (callback != null) {
            callback.onOpenAdResult(false);
        }
    }

    void onShowSuccess(AdItemWrapper adItem) {
        // Read with get, not remove, so the same callback still receives onAdClosed.
        AdsApi.OpenAdCallback callback = mOpenAdCallbacks.get(adItem);
        if (callback != null) {
            callback.onOpenAdResult(true);
        }
    }

    void onReward(AdItemWrapper adItem) {
        mRewardedItems.add(adItem);
    }

    /**
     * Tells the opener, then loads a fresh ad when the item is still its position's.
     */
    void onClosed(AdItemWrapper adItem) {
        AdsApi.OpenAdCallback callback = mOpenAdCallbacks.remove(adItem);
        // remove is true only if a reward was recorded, so each close reports a reward at most
        // once and clears it.
        boolean isReward = mRewardedItems.remove(adItem);
        if (callback != null) {
            callback.onAdClosed(isReward);
        }
        // A missing position param gives "", which matches no current item, so nothing reloads.
        String position = adItem.getAdParam().getParamString(KEY_POSITION, "");
        if (mAdItems.get(position) == adItem) {
            loadAd(position);
        }
    }

    public void preloadNativeAd(String position, int count) {
        Object loader = newAdInstance(position);
        // A fresh loader is built on each call and is not kept. It loads with the application
        // context, and a class that is not a NativeAdLoaderWrapper is ignored.
        if (loader instanceof NativeAdLoaderWrapper) {
            ((NativeAdLoaderWrapper) loader).load(SdkManager.getInstance().getApplicationContext(), count);
        }
    }

    void onNativeAdLoaded(String position, List<INativeAd> nativeAdList) {
        // Loaded ads are appended, so the oldest stay at the front.
        mNativeAdPools.computeIfAbsent(position, key -> new ArrayList<>()).addAll(nativeAdList);
    }

    public int getNativeAdCount(String position) {
        List<INativeAd> pool = mNativeAdPools.get(position);
        return pool == null ? 0 : pool.size();
    }

    /**
     * Each fetch after it loads the pool back up to fetchCount.
     */
    public void setAutoLoadNativeAd(String position, int fetchCount) {
        mAutoLoadNativeAdCounts.put(position, fetchCount);
    }

    /**
     * Null when the pool is empty.
     */
    public INativeAd fetchUseNativeAd(String position) {
        // Takes the oldest ad first.
        INativeAd nativeAd = getNativeAdCount(position) > 0 ? mNativeAdPools.get(position).remove(0) : null;
        Integer fetchCount = mAutoLoadNativeAdCounts.get(position);
        // Counts only ads already in the pool. Example: fetchCount 3 and a pool of 2; the fetch
        // leaves 1, so 2 more are requested.
        if (fetchCount != null && getNativeAdCount(position) < fetchCount) {
            preloadNativeAd(position, fetchCount - getNativeAdCount(position));
        }
        return nativeAd;
    }
}
