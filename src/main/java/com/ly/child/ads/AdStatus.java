/*
 * Lifecycle states of an ad, grouped into load, show and close phases.
 */
package com.ly.child.ads;

public enum AdStatus {

    Inited,

    Loading,
    LoadSuccess,
    LoadFail,

    Showing,
    ShowSuccess,
    ShowFail,

    Closing,
    Closed,
}
