/*
 * Reads and writes typed values in one private SharedPreferences file named by SP_NAME, which is
 * opened through the application from Utils.getApp(). Writes use apply(), which updates memory at
 * once and saves to disk in the background. Reads go through read(), so any exception returns the
 * caller's default instead of propagating.
 */
package com.obraren.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.zensaza.app.StringCipher;

/**
 * 工具库的 SharedPreferences 读写
 */
public class SpUtils {

    private static final String SP_NAME = StringCipher.decode("");

    /**
     * The file is looked up on every call rather than cached. Android returns the same instance
     * for the same name within a process.
     */
    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** A key last written with a value of another type reads as the default. */
    private static <T> T read(java.util.concurrent.Callable<T> reader, T defValue) {
        try {
            return reader.call();
        } catch (Exception e) {
            return defValue;
        }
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

    /**
     * An absent key gives 0L.
     */
    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return read(() -> sp().getLong(key, defValue), defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return read(() -> sp().getFloat(key, defValue), defValue);
    }
}
