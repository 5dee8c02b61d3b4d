/*
 * Base class that each concrete ad type extends. It declares getAdParam final so subclasses cannot
 * change where parameters come from, and passes every lifecycle callback straight to the core
 * wrapper. Subclasses supply load, show and destroy, and report progress through the onLoad,
 * onShow, onReward, onClosed and onClicked hooks.
 */
package com.ly.child.ads;

import android.app.Activity;

import com.ly.core.ads.AdItemWrapper;

public abstract class AdItem extends AdItemWrapper {

    public AdItem(AdParam adParam) {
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
    public void onLoadSuccess() {
        // This hook and the others below only delegate; an override that does not call super skips
        // the wrapper's handling.
        super.onLoadSuccess();
    }

    @Override
    public void onLoadFail(AdError error) {
        super.onLoadFail(error);
    }

    @Override
    public void onShowSuccess() {
        super.onShowSuccess();
    }

    @Override
    public void onShowFailed(AdError error) {
        super.onShowFailed(error);
    }

    @Override
    public void onReward() {
        super.onReward();
    }

    @Override
    public void onClosed() {
        super.onClosed();
    }

    @Override
    public void onClicked() {
        super.onClicked();
    }

    @Override
    public abstract void load(Activity activity);

    @Override
    public abstract void show(Activity activity);

    @Override
    public abstract void destroy();
}
