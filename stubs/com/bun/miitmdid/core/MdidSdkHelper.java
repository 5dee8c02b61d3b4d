// Stand-in for the device identifier service (a device service, not rebuilt here). It answers at once:
// not supported, unless a device's ids were set with setDeviceIds (only tests and the example call it).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {
    private static IdSupplier sSupplier;

    public static void setDeviceIds(String oaid, String vaid, String aaid) {
        sSupplier = new IdSupplier() {
            @Override
            public String getOAID() {
                return oaid;
            }

            @Override
            public String getVAID() {
                return vaid;
            }

            @Override
            public String getAAID() {
                return aaid;
            }
        };
    }

    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(sSupplier != null, sSupplier);
    }
}
