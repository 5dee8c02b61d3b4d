// Stand-in for the device identifier service's library entry (a device service, not rebuilt here).
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
