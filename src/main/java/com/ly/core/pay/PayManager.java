/*
 * Payment manager held as one lazily created instance; no hook is overridden, so each loader call
 * does nothing.
 */
package com.ly.core.pay;

import com.ly.core.base.BaseManager;

public class PayManager extends BaseManager {
    private static PayManager mInstance;

    public static PayManager getInstance() {
        if (mInstance == null) {
            mInstance = new PayManager();
        }
        return mInstance;
    }
}
