/*
 * Wraps android.util.Log for the content module and prefixes each tag with "content_", so
 * e("video", msg) logs under "content_video". The Throwable overload uses the exception's string
 * form as the message and also logs its stack trace.
 */
package com.obraren.content;

import android.util.Log;

/**
 * 内容模块日志
 */
public class ContentLog {
    private static final String PREFIX = "content_";

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(PREFIX + tag, String.valueOf(throwable), throwable);
    }

    public static void developD(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }
}
