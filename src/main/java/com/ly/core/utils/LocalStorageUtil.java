/*
 * Wraps LocalStorageBase with the fixed prefix "core", so callers pass bare keys into the shared
 * "lywx_sdk" preferences file; init only forwards the context and must run before any read or
 * write.
 */
package com.ly.core.utils;

import android.content.Context;

public class LocalStorageUtil {
    /**
     * Every key is stored as "core" + key, so "token" is saved as "coretoken"; changing this value
     * hides all values saved under the old prefix.
     */
    private static String prefix = "core";

    public static void init(Context context) {
        LocalStorageBase.init(context);
    }

    public static String getString(String key, String defValue) {
        return LocalStorageBase.getString(prefix, key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return LocalStorageBase.getInt(prefix, key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return LocalStorageBase.getLong(prefix, key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return LocalStorageBase.getFloat(prefix, key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return LocalStorageBase.getBoolean(prefix, key, defValue);
    }

    public static void setString(String key, String value) {
        // Blocks until committed, as every setter here goes through LocalStorageBase's commit().
        LocalStorageBase.setString(prefix, key, value);
    }

    public static void setInt(String key, int value) {
        LocalStorageBase.setInt(prefix, key, value);
    }

    public static void setLong(String key, long value) {
        LocalStorageBase.setLong(prefix, key, value);
    }

    public static void setFloat(String key, float value) {
        LocalStorageBase.setFloat(prefix, key, value);
    }

    public static void setBoolean(String key, boolean value) {
        LocalStorageBase.setBoolean(prefix, key, value);
    }

    public static boolean contains(String key) {
        return LocalStorageBase.contains(prefix, key);
    }

    public static void remove(String key) {
        LocalStorageBase.remove(prefix, key);
    }
}
