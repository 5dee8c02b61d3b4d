// Stand-in for the host app's bridge interface (the host supplies the real one): app and device info.
package com.lywx.bridge;

public interface IAppInfoApi {
    String getProperty(String key);

    int getPropertyInt(String key, int defaultValue);

    boolean getPropertyBoolean(String key, boolean defaultValue);

    boolean isDebug();

    boolean isDevelopmentDevice();

    String getDeviceId();

    String getWifiMac();

    String getImei();

    String getImsi();

    String getOAID();

    String getVAID();

    String getAAID();

    String getModel();

    int getOSVersion();

    String getPackageName();

    String getAppName();

    int getTargetSdkVersion();

    String getVersionName();

    String getVersionCode();

    String getAppId();

    String getAppProjectId();

    String getAppChannelId();

    String getUserId();
}
