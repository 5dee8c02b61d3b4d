/*
 * Builds a bare FrameLayout as the content view and hands the activity to the SplashCallback from
 * PluginUtil, or finishes at once if none is set. The ad code may arm a timeout whose only action
 * is close. close cancels that timer, drops the callback, finishes, and only then calls onClose.
 */
package com.ly.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ly.child.PluginUtil;
import com.ly.child.ads.SplashBridge;
import com.ly.child.ads.SplashCallback;
import com.ly.core.utils.ThreadUtil;

/**
 * Hosts a splash ad: the ad puts its view into the root view, and close ends it.
 */
public class SpAActivity extends Activity implements SplashBridge {
    private FrameLayout mRootView;
    private SplashCallback mSplashCallback;
    /**
     * A single Runnable instance, so that clearTimeout removes exactly what setTimeout posted.
     */
    private final Runnable mTimeoutAction = this::close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = new FrameLayout(this);
        setContentView(mRootView);
        mSplashCallback = PluginUtil.getSplashCallback();
        if (mSplashCallback != null) {
            mSplashCallback.onShow(this);
        } else {
            finish();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getRootView() {
        return mRootView;
    }

    @Override
    public void setTimeout(long time) {
        // Clearing first means a second setTimeout replaces the earlier timer instead of adding a
        // second pending close.
        clearTimeout();
        ThreadUtil.postDelayed(mTimeoutAction, time);
    }

    @Override
    public void clearTimeout() {
        ThreadUtil.getHandler().removeCallbacks(mTimeoutAction);
    }

    /**
     * Finishes and tells onClose once.
     */
    @Override
    public void close() {
        clearTimeout();
        SplashCallback splashCallback = mSplashCallback;
        // Clearing the field before finishing makes a repeat close, such as the timeout firing
        // after the ad has closed itself, do nothing.
        mSplashCallback = null;
        if (splashCallback != null) {
            finish();
            splashCallback.onClose();
        }
    }
}
