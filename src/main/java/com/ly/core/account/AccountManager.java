/*
 * Lazily created singleton with no behaviour beyond what BaseManager gives it.
 */
package com.ly.core.account;

import com.ly.core.base.BaseManager;

public class AccountManager extends BaseManager {
    private static AccountManager mInstance;

    public static AccountManager getInstance() {
        if (mInstance == null) {
            mInstance = new AccountManager();
        }
        return mInstance;
    }
}
