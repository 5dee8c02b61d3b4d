/*
 * Receives the splash screen's show, fail and close events; onShow also gets the SplashBridge.
 */
package com.ly.child.ads;

public interface SplashCallback {

    void onShow(SplashBridge splashBridge);

    void onFail();

    void onClose();
}
