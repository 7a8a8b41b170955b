/*
 * Sends tool-library messages to logcat at debug, info, warn or error level behind one global
 * switch. When setEnabled(false) has been called, every method returns without logging. A null or
 * empty tag falls back to a shared default tag, and a null message prints as "null". The
 * short-named and long-named methods are aliases that end in the same calls.
 */
package com.obraren.tool.utils;

import android.util.Log;

import com.zensaza.app.StringCipher;

/**
 * 工具库日志
 */
public class Logger {

    private static final String DEFAULT_TAG = StringCipher.decode("");

    /**
     * Starts true, so messages are logged until setEnabled(false) is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Logs at info level, the same level that log(tag, msg) uses.
     */
    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag(tag), String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    /**
     * Both tag("") and tag(null) give DEFAULT_TAG, and any other tag is returned unchanged.
     */
    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
