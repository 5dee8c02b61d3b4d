// Stand-in for the device identifier service's listener (a device service, not rebuilt here).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
