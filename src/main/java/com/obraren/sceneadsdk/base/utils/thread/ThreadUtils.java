/*
 * Posts work to the main thread through a Handler on the main Looper, or runs it on a shared
 * cached thread pool.
 */
package com.obraren.sceneadsdk.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程与全局工作线程
 */
public class ThreadUtils {

    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sGlobalWorker = Executors.newCachedThreadPool();

    public static void runInUIThread(Runnable runnable) {
        // On the main thread the task runs at once, synchronously; the delayed form always posts,
        // even from the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sUIHandler.post(runnable);
        }
    }

    public static void runInUIThread(Runnable runnable, long delayMillis) {
        sUIHandler.postDelayed(runnable, delayMillis);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        sGlobalWorker.execute(runnable);
    }
}
