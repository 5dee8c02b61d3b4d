/*
 * Marker base class for video ads that adds nothing to AdItem.
 */
package com.ly.child.ads;

public abstract class BaseVideoAdItem extends AdItem {

    public BaseVideoAdItem(AdParam adParam) {
        super(adParam);
    }
}
