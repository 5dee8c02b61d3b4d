/*
 * Market manager held as one lazily created instance; with no hook overridden, every loader call
 * on it is a no-op.
 */
package com.ly.core.market;

import com.ly.core.base.BaseManager;

public class MarketManager extends BaseManager {
    private static MarketManager mInstance;

    public static MarketManager getInstance() {
        if (mInstance == null) {
            mInstance = new MarketManager();
        }
        return mInstance;
    }
}
