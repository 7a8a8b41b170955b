/*
 * Thin wrappers over android.util.Log that pass each message through String.valueOf, so a null
 * message is logged as the text null instead of failing.
 */
package com.quavafen.stepaward.business.utils;

import android.util.Log;

import com.zensaza.app.StringCipher;

/**
 * 调试日志
 */
public class DebugLog {

    private static final String TAG = StringCipher.decode("");

    public static void log(String msg) {
        // Logs at info level under the class's fixed tag.
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Delegates to e, so both log at error level.
     */
    public static void logError(String tag, String msg) {
        e(tag, msg);
    }
}
