/*
 * Wraps the private app_prefs file, opened through AppBootstrap's application on every call.
 * Readers take the value from getAll and return it only when its class matches the requested type,
 * otherwise the default. So a key written with another type never throws ClassCastException, as
 * SharedPreferences' own getters would. Writes use apply: memory changes at once and the disk
 * write follows in the background.
 */
package com.telravik.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telravik.tool.bucket.AppBootstrap;

/**
 * App-wide key/value settings, usable once AppBootstrap.init has run.
 */
public class PrefsUtils {

    private static final String FILE = "app_prefs";

    /**
     * Cheap to repeat, since Android caches the SharedPreferences object per file name.
     */
    private static SharedPreferences prefs() {
        return AppBootstrap.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    // Like MMKV, a key that holds another type reads as no string (the hidden keys are all "" and so collide).
    public static String getString(String key) {
        Object value = prefs().getAll().get(key);
        return value instanceof String ? (String) value : "";
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        Object value = prefs().getAll().get(key);
        // For example, after putInt(k, 5), getString(k, "x") returns "x".
        return value instanceof String ? (String) value : defValue;
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        Object value = prefs().getAll().get(key);
        // Matching is by exact class: putLong(k, 5L) then getInt(k, -1) gives -1, though 5 fits in
        // an int.
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public static double getDouble(String key, double defValue) {
        Object value = prefs().getAll().get(key);
        // Any Long under the key is read as raw double bits. putDouble(k, 1.5) reads back 1.5, but
        // putLong(k, 1L) reads back 4.9E-324, not 1.0.
        return value instanceof Long ? Double.longBitsToDouble((Long) value) : defValue;
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Float ? (Float) value : defValue;
    }

    /**
     * Same write as setBoolean.
     */
    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // SharedPreferences holds no double: its bits are kept as a long
    public static void putDouble(String key, double value) {
        // Raw bits keep the value exactly, NaN payloads included, so getDouble returns the same
        // bits.
        putLong(key, Double.doubleToRawLongBits(value));
    }
}
