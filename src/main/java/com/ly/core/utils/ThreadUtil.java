/*
 * Routes work to the main thread through one Handler on the main Looper, and recognises the UI
 * thread as the thread init was called on.
 */
package com.ly.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ThreadUtil {

    final static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    static Thread mUiThread = null;

    public static void init() {
        mUiThread = Thread.currentThread();
    }

    public static Handler getHandler() {
        return mHandler;
    }

    public static void runOnUiThread(Runnable action) {
        // Until init runs mUiThread is null, so this always posts; on the recorded thread the
        // action runs inline before this method returns.
        if (Thread.currentThread() != mUiThread) {
            mHandler.post(action);
        } else {
            action.run();
        }
    }

    public static void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    public static boolean isUiThread() {
        return Thread.currentThread() == mUiThread;
    }
}
