/*
 * Implements the IAppInfoApi bridge purely by delegating to static SysConfig getters, so every
 * property, device identifier and app identity value comes from SysConfig with no caching or
 * change here.
 */
package com.ly.core.bridge;

import com.ly.core.utils.SysConfig;
import com.lywx.bridge.IAppInfoApi;

public class AppInfoApiImpl implements IAppInfoApi {

    @Override
    public String getProperty(String key) {
        return SysConfig.getProperty(key);
    }

    /**
     * Defaults are passed to SysConfig, which decides when they apply; nothing here substitutes
     * them.
     */
    @Override
    public int getPropertyInt(String key, int defaultValue) {
        return SysConfig.getPropertyInt(key, defaultValue);
    }

    @Override
    public boolean getPropertyBoolean(String key, boolean defaultValue) {
        return SysConfig.getPropertyBoolean(key, defaultValue);
    }

    @Override
    public boolean isDebug() {
        return SysConfig.isDebug();
    }

    @Override
    public boolean isDevelopmentDevice() {
        return SysConfig.isDevelopmentDevice();
    }

    /**
     * The identifier getters from getDeviceId to getAAID each map one to one onto the same-named
     * SysConfig method.
     */
    @Override
    public String getDeviceId() {
        return SysConfig.getDeviceId();
    }

    @Override
    public String getWifiMac() {
        return SysConfig.getWifiMac();
    }

    @Override
    public String getImei() {
        return SysConfig.getImei();
    }

    @Override
    public String getImsi() {
        return SysConfig.getImsi();
    }

    @Override
    public String getOAID() {
        return SysConfig.getOAID();
    }

    @Override
    public String getVAID() {
        return SysConfig.getVAID();
    }

    @Override
    public String getAAID() {
        return SysConfig.getAAID();
    }

    @Override
    public String getModel() {
        return SysConfig.getModel();
    }

    @Override
    public int getOSVersion() {
        return SysConfig.getOSVersion();
    }

    @Override
    public String getPackageName() {
        return SysConfig.getPackageName();
    }

    @Override
    public String getAppName() {
        return SysConfig.getAppName();
    }

    @Override
    public int getTargetSdkVersion() {
        return SysConfig.getTargetSdkVersion();
    }

    @Override
    public String getVersionName() {
        return SysConfig.getVersionName();
    }

    /**
     * The version code is exposed as a String, matching SysConfig.getVersionCode, not as an int.
     */
    @Override
    public String getVersionCode() {
        return SysConfig.getVersionCode();
    }

    /**
     * From here on the bridge names differ from SysConfig's: getAppId uses getAppid,
     * getAppProjectId uses getProjectId and getAppChannelId uses getChannelId.
     */
    @Override
    public String getAppId() {
        return SysConfig.getAppid();
    }

    @Override
    public String getAppProjectId() {
        return SysConfig.getProjectId();
    }

    @Override
    public String getAppChannelId() {
        return SysConfig.getChannelId();
    }

    @Override
    public String getUserId() {
        return SysConfig.getUserId();
    }
}
