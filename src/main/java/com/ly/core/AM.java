/*
 * Returns the Activity classes used as the start screen and the splash-ad screen, as Class objects
 * rather than instances.
 */
package com.ly.core;

import com.ly.core.ui.SpAActivity;
import com.ly.core.ui.StartActivity;

public class AM {
    public static Class<?> getStartActivityClass() {
        // 替换为自己定义的 Activity
        return StartActivity.class;
    }

    public static Class<?> getSplashAdActivityClass() {
        // 替换为自己定义的 Activity
        return SpAActivity.class;
    }
}
