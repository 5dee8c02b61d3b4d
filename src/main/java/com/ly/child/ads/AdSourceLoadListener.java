/*
 * Reports an ad source's load outcome; a failure carries an AdError.
 */
package com.ly.child.ads;

public interface AdSourceLoadListener {
    void onLoadSuccess();
    void onLoadFail(AdError error);
}
