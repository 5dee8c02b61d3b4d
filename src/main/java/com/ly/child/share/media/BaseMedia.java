/*
 * Empty supertype shared by the media classes; it holds no state.
 */
package com.ly.child.share.media;

public class BaseMedia {
}
