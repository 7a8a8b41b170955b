/*
 * Static accessors for one private SharedPreferences file whose name comes from StringCipher.
 * Every getter goes through read, which turns any exception into the default. For example, a
 * ClassCastException from a key stored with another type gives the default. Each writer applies
 * its value right away on its own editor.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.zensaza.app.StringCipher;

/**
 * 业务层的 SharedPreferences 读写
 */
public class SpHelper {

    private static final String SP_NAME = StringCipher.decode("");

    private static SharedPreferences sp() {
        // Looked up on each call; the platform caches the instance per name.
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** A key last written with a value of another type reads as the default. */
    private static <T> T read(java.util.concurrent.Callable<T> reader, T defValue) {
        try {
            // Example: if the key was stored as an int, getBoolean(key) throws ClassCastException
            // inside call, and false is returned.
            return reader.call();
        } catch (Exception e) {
            return defValue;
        }
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return read(() -> sp().getBoolean(key, defValue), defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return read(() -> sp().getInt(key, defValue), defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        // Missing or mistyped keys read as 0.
        return read(() -> sp().getLong(key, 0L), 0L);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        // Missing or mistyped keys give an empty string rather than null.
        return read(() -> sp().getString(key, ""), "");
    }

    /**
     * 应用多开标记，由风控检测写入
     */
    public static boolean isAppMultiOpen(String key) {
        // Plain boolean read of the given key; false when it is absent.
        return getBoolean(key, false);
    }
}
