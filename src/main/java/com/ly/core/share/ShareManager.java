/*
 * Share manager held as one lazily created instance; no hook is overridden, so every loader call
 * on it does nothing.
 */
package com.ly.core.share;

import com.ly.core.base.BaseManager;

public class ShareManager extends BaseManager {
    private static ShareManager mInstance;

    public static ShareManager getInstance() {
        if (mInstance == null) {
            mInstance = new ShareManager();
        }
        return mInstance;
    }
}
