/*
 * Marker base class for interstitial ads that adds nothing to AdItem.
 */
package com.ly.child.ads;

public abstract class BaseInterstitialAdItem extends AdItem {

    public BaseInterstitialAdItem(AdParam adParam) {
        super(adParam);
    }
}
