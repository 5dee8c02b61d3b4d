// Stand-in for the device identifier service's id holder (a device service, not rebuilt here).
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
