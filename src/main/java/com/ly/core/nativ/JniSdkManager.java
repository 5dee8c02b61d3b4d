package com.ly.core.nativ;

import com.ly.core.ActivityLoader;

public class JniSdkManager {
    private static boolean mIsSplashScreen = false;

    public static void nativeSetSplashScreen(boolean isSplashScreen) {
        mIsSplashScreen = isSplashScreen;
    }

    /**
     * Removes the splash screen only when one was set.
     */
    public static void nativeOnSplashScreenFinish() {
        if (mIsSplashScreen) {
            ActivityLoader.removeSplashScreen();
        }
    }
}
