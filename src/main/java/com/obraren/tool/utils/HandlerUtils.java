/*
 * Posts and cancels runnables on one shared Handler bound to the main looper, so every callback
 * runs on the UI thread.
 */
package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class HandlerUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }
}
