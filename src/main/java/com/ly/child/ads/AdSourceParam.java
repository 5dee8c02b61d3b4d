/*
 * Exposes the app id and key that an ad source needs for setup.
 */
package com.ly.child.ads;

public interface AdSourceParam {
    String getAppId();

    String getAppKey();
}
