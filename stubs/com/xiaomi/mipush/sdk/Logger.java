// Stand-in for the Xiaomi push SDK's Logger: hands the SDK's log lines to the app's LoggerInterface.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import unnamed.LoggerInterface;

public class Logger {

    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface loggerInterface) {
        logger = loggerInterface;
    }

    static void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}
