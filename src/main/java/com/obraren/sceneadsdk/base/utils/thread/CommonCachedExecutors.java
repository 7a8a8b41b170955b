/*
 * Runs tasks on a shared cached pool that reuses idle threads and creates new ones when all are
 * busy.
 */
package com.obraren.sceneadsdk.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 公用的缓存线程池
 */
public class CommonCachedExecutors {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void runInThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
