/*
 * Keeps one process-wide Properties map that callers read by key. init loads the asset file as
 * UTF-8 text and then writes the package name, label, version name and version code over it.
 * nativeInitDeviceInfo later adds the model, SDK level, Android id, IMEI, IMSI and Wi-Fi MAC. A
 * failing asset, package, phone or Wi-Fi read is logged and skipped, so a key never written reads
 * back as null while a refused id reads back as empty text.
 */
package com.ly.core.nativ;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ly.core.SdkManager;
import com.ly.core.utils.SysConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Set;

/**
 * The SDK's property map: the asset lywx_config.properties and the app's info, read at attach, and
 * the device's info once nativeInitDeviceInfo runs.
 */
public class JniSysConfig {
    public static final String TAG = "JniSysConfig";
    public static final String CONFIG_FILE = "lywx_config.properties";
    /**
     * Static and shared by every method; Properties is a Hashtable, so each single read or write
     * is synchronized.
     */
    private static final Properties mProperties = new Properties();

    public static void init(Context context) {
        // try-with-resources closes the asset stream; a missing or unreadable file leaves the map
        // without file keys, but init still goes on to the package info.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            // A UTF-8 reader lets values hold non-Latin text, whereas load(InputStream) would
            // decode as ISO-8859-1.
            mProperties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e(TAG, "read " + CONFIG_FILE + " failed", e);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // These writes come after the file load, so they replace any entry of the same name
            // from the asset.
            setProperty(SysConfig.SYSCONFIG_PACKAGENAME, context.getPackageName());
            setProperty(SysConfig.SYSCONFIG_APPNAME, String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager)));
            setProperty(SysConfig.SYSCONFIG_VERSIONNAME, packageInfo.versionName);
            // The int versionCode is stored as decimal text, so a code of 1 reads back as "1".
            setProperty(SysConfig.SYSCONFIG_VERSIONCODE, String.valueOf(packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "read package info failed", e);
        }
    }

    /**
     * Ids the system refuses, or has not, are stored as "".
     */
    public static void nativeInitDeviceInfo() {
        Context context = SdkManager.getInstance().getApplicationContext();
        setProperty(SysConfig.SYSCONFIG_MODEL, Build.MODEL);
        // Stores the API level number, for example "30", not the release name.
        setProperty(SysConfig.SYSCONFIG_OSVersion, String.valueOf(Build.VERSION.SDK_INT));
        // Read outside any try, unlike the phone and Wi-Fi ids below; a null result is stored as
        // "".
        setProperty(SysConfig.SYSCONFIG_DEVICEID, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Both ids start as null so that a refusal still stores "". If getImei throws,
        // getSubscriberId is never tried and the IMSI stays empty too.
        String imei = null;
        String imsi = null;
        try {
            // Both calls need phone-state permission; without it the SecurityException is caught
            // by the catch below.
            imei = telephonyManager.getImei();
            imsi = telephonyManager.getSubscriberId();
        } catch (Exception e) {
            Log.w(TAG, "imei / imsi refused: " + e);
        }
        setProperty(SysConfig.SYSCONFIG_IMEI, imei);
        setProperty(SysConfig.SYSCONFIG_IMSI, imsi);
        String wifiMac = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Any exception, such as a missing service or a refused permission, leaves wifiMac
            // null.
            wifiMac = wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            Log.w(TAG, "wifi mac refused: " + e);
        }
        setProperty(SysConfig.SYSCONFIG_WIFIMAC, wifiMac);
    }

    private static void setProperty(String key, String value) {
        // Hashtable rejects null values, so null is turned into empty text here instead of failing
        // the whole device read.
        mProperties.setProperty(key, value == null ? "" : value);
    }

    public static String nativeGetProperty(String key) {
        // Returns null for a key that was never set, for example device keys before
        // nativeInitDeviceInfo has run.
        return mProperties.getProperty(key);
    }

    public static Set<String> getPropertyNames() {
        // The returned set is a snapshot of the current keys; it is not backed by the map, so
        // later writes do not show in it.
        return mProperties.stringPropertyNames();
    }
}
