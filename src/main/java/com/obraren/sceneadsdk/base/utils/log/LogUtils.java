/*
 * Thin wrappers over android.util.Log that honor a global enable flag. A null or empty tag is
 * replaced by a default one, and null messages print as the text null.
 */
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

import com.zensaza.app.StringCipher;

/**
 * SDK 日志输出
 */
public class LogUtils {

    private static final String DEFAULT_TAG = StringCipher.decode("");

    private static boolean sLogEnable = true;

    public static boolean isLogEnable() {
        return sLogEnable;
    }

    public static void logv(String tag, String msg) {
        if (sLogEnable) {
            Log.v(tag(tag), String.valueOf(msg));
        }
    }

    public static void logd(String tag, String msg) {
        if (sLogEnable) {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void logi(String tag, String msg) {
        if (sLogEnable) {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }

    public static void logw(String tag, String msg) {
        if (sLogEnable) {
            Log.w(tag(tag), String.valueOf(msg));
        }
    }

    public static void loge(String tag, String msg) {
        if (sLogEnable) {
            Log.e(tag(tag), String.valueOf(msg));
        }
    }

    public static void loge(String tag, Throwable e) {
        if (sLogEnable) {
            // Passing the Throwable as the third argument makes Log print its stack trace.
            Log.e(tag(tag), String.valueOf(e), e);
        }
    }

    public static void log(String tag, String msg) {
        // Same as logi.
        logi(tag, msg);
    }

    private static String tag(String tag) {
        // Example: a null or empty tag uses DEFAULT_TAG, while the tag Net stays Net.
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
