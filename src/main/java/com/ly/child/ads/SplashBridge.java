/*
 * Handle given to a splash callback for reaching the host activity and root view, arming or
 * clearing a timeout, and closing the splash.
 */
package com.ly.child.ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface SplashBridge {

    public Activity getActivity();
    public ViewGroup getRootView();

    public void setTimeout(long time);
    public void clearTimeout();
    public void close();
}
