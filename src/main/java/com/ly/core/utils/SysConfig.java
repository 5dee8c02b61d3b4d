/*
 * Answers device and app queries, mostly by handing one of the SYSCONFIG_* keys to
 * JniSysConfig.nativeGetProperty and returning its string. getPropertyInt and getPropertyBoolean
 * parse that string and fall back to a caller default, and isDebug, isDevelopmentDevice and
 * getOSVersion build on them. The MDID identifiers come instead from whatever setMDIDInfo last
 * stored, getTargetSdkVersion reads the application SdkManager holds, and a few getters return
 * fixed 0 or empty values.
 */
package com.ly.core.utils;

import android.text.TextUtils;

import com.ly.core.SdkManager;
import com.ly.core.nativ.JniSysConfig;

public class SysConfig {

    public static final String SYSCONFIG_MODEL = "model";
    public static final String SYSCONFIG_OSVersion = "osVersion";
    public static final String SYSCONFIG_PACKAGENAME = "packageName";
    public static final String SYSCONFIG_APPNAME = "appName";
    public static final String SYSCONFIG_VERSIONNAME = "versionName";
    public static final String SYSCONFIG_VERSIONCODE = "versionCode";
    public static final String SYSCONFIG_KEY_APPID = "appId";
    public static final String SYSCONFIG_KEY_PROJECTId = "projectId";
    public static final String SYSCONFIG_KEY_CHANNELID = "channelId";
    public static final String SYSCONFIG_WIFIMAC = "wifiMac";
    public static final String SYSCONFIG_IMEI = "imei";
    public static final String SYSCONFIG_IMSI = "imsi";
    public static final String SYSCONFIG_DEVICEID = "deviceId";


    /**
     * Null until setMDIDInfo runs; getOAID, getVAID and getAAID return "" in that case.
     */
    public static MDIDInfo sMDIDInfo;

    /**
     * Each call replaces the whole object, so passing null for one id resets it to "" even if an
     * earlier call set it.
     */
    public static void setMDIDInfo(String oaid, String vaid, String aaid) {
        sMDIDInfo = new MDIDInfo(oaid, vaid, aaid);
    }

    public static MDIDInfo getMDIDInfo() {
        return sMDIDInfo;
    }

    static public class MDIDInfo {
        public String oaid;
        public String vaid;
        public String aaid;

        /**
         * Null arguments become "", so a newly built object holds no null field.
         */
        MDIDInfo(String oaid, String vaid, String aaid) {
            this.oaid = "";
            this.vaid = "";
            this.aaid = "";
            if (oaid != null) {
                this.oaid = oaid;
            }
            if (vaid != null) {
                this.vaid = vaid;
            }
            if (aaid != null) {
                this.aaid = aaid;
            }
        }
    }

    public static String getProperty(String key) {
        return JniSysConfig.nativeGetProperty(key);
    }

    public static int getPropertyInt(String key, int defValue) {
        try {
            // Any failure, including a null or non-numeric string such as "abc", returns defValue;
            // " 42 " with spaces also fails and falls back.
            return Integer.parseInt(getProperty(key));
        } catch (Throwable e) {
            // ignore
        }
        return defValue;
    }

    public static boolean getPropertyBoolean(String key, boolean defValue) {
        // An empty or null value returns defValue. Otherwise a number decides first: "0" is false
        // and "1" or "2" is true; any other string goes to Boolean.parseBoolean, which is true
        // only for "true" in any case, so "yes" gives false rather than defValue. The property is
        // read again for each parse.
        String value = getProperty(key);
        if (TextUtils.isEmpty(value))
            return defValue;
        try {
            int valueInt = Integer.parseInt(getProperty(key));
            return valueInt != 0;
        } catch (Throwable e) {
            // ignore
        }

        try {
            return Boolean.parseBoolean(getProperty(key));
        } catch (Throwable e) {
            // ignore
        }
        return defValue;
    }

    public static boolean isDebug() {
        // Only a value that parses to exactly 1 enables this; "2" or "true" leave it off.
        return getPropertyInt("debug", 0) == 1;
    }

    public static boolean isDevelopmentDevice() {
        return getPropertyInt("developmentDevice", 0) == 1;
    }

    public static int getNetState() {
        return 0;
    }

    public static String getExtPath() {
        return "";
    }

    public static String getWritablePath() {
        return "";
    }

    public static String getDeviceId() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_DEVICEID);
    }

    public static String getWifiMac() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_WIFIMAC);
    }

    public static String getImei() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_IMEI);
    }

    public static String getImsi() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_IMSI);
    }

    public static String getOAID() {
        return getMDIDInfo() == null ? "" : getMDIDInfo().oaid;
    }

    public static String getVAID() {
        return getMDIDInfo() == null ? "" : getMDIDInfo().vaid;
    }

    public static String getAAID() {
        return getMDIDInfo() == null ? "" : getMDIDInfo().aaid;
    }

    public static String getModel() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_MODEL);
    }

    public static int getOSVersion() {
        // Parsed as an int, falling back to 0 when the native string is missing or not a number.
        return getPropertyInt(SYSCONFIG_OSVersion, 0);
    }

    public static String getPackageName() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_PACKAGENAME);
    }

    public static String getAppName() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_APPNAME);
    }

    // 当前的targetversion
    public static int getTargetSdkVersion() {
        return SdkManager.getInstance().getApplication().getApplicationInfo().targetSdkVersion;
    }

    public static String getVersionName() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_VERSIONNAME);
    }

    public static String getVersionCode() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_VERSIONCODE);
    }

    public static String getAppid() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_KEY_APPID);
    }

    public static String getProjectId() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_KEY_PROJECTId);
    }

    public static String getChannelId() {
        return JniSysConfig.nativeGetProperty(SYSCONFIG_KEY_CHANNELID);
    }

    public static String getUserId() {
        // Plain concatenation: device id "abc" gives "android_abc", and a null id gives
        // "android_null".
        return "android_"+getDeviceId();
    }

    public static String getMmid() {
        return "";
    }
}
