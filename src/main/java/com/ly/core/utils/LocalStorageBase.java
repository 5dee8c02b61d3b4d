/*
 * Stores typed values in one private SharedPreferences file named "lywx_sdk", each under the key
 * prefix + key. init must run before any other method, since all of them use the static
 * sharedPreferences field it sets, and every write commits synchronously on the calling thread.
 */
package com.ly.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorageBase {
    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences("lywx_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(String prefix, String key, String defValue) {
        // Keys are joined without a separator: prefix "core" with key "uid" and prefix "cor" with
        // key "euid" both read "coreuid".
        return sharedPreferences.getString(prefix + key, defValue);
    }

    public static int getInt(String prefix, String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException rather than
        // returning defValue.
        return sharedPreferences.getInt(prefix + key, defValue);
    }

    public static long getLong(String prefix, String key, long defValue) {
        return sharedPreferences.getLong(prefix + key, defValue);
    }

    public static float getFloat(String prefix, String key, float defValue) {
        return sharedPreferences.getFloat(prefix + key, defValue);
    }

    public static boolean getBoolean(String prefix, String key, boolean defValue) {
        return sharedPreferences.getBoolean(prefix + key, defValue);
    }

    public static void setString(String prefix, String key, String value) {
        // commit() blocks until the write reaches disk; its success result is discarded.
        sharedPreferences.edit().putString(prefix + key, value).commit();
    }

    public static void setInt(String prefix, String key, int value) {
        sharedPreferences.edit().putInt(prefix + key, value).commit();
    }

    public static void setLong(String prefix, String key, long value) {
        sharedPreferences.edit().putLong(prefix + key, value).commit();
    }

    public static void setFloat(String prefix, String key, float value) {
        sharedPreferences.edit().putFloat(prefix + key, value).commit();
    }

    public static void setBoolean(String prefix, String key, boolean value) {
        sharedPreferences.edit().putBoolean(prefix + key, value).commit();
    }

    public static boolean contains(String prefix, String key) {
        return sharedPreferences.contains(prefix + key);
    }

    public static void remove(String prefix, String key) {
        sharedPreferences.edit().remove(prefix + key).commit();
    }
}
