/*
 * Splash ad base whose only addition hands splash-screen creation to PluginUtil, passing along the
 * callback that receives show, fail and close events.
 */
package com.ly.child.ads;

import android.content.Context;

import com.ly.child.PluginUtil;

public abstract class BaseSplashAdItem extends AdItem {

    public BaseSplashAdItem(AdParam adParam) {
        super(adParam);
    }

    public void createSplashActivity(Context context, SplashCallback callback) {
        PluginUtil.createSplashActivity(context, callback);
    }
}
