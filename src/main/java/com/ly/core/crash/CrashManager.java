/*
 * Crash manager held as one lazily created instance; it overrides no BaseManager hook, so every
 * loader call on it does nothing.
 */
package com.ly.core.crash;

import com.ly.core.base.BaseManager;

public class CrashManager extends BaseManager {
    private static CrashManager mInstance;

    public static CrashManager getInstance() {
        if (mInstance == null) {
            mInstance = new CrashManager();
        }
        return mInstance;
    }
}
