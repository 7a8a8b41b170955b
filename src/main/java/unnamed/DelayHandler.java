/*
 * Single entry point for work on the main looper and in the background. post runs the runnable
 * inline when called on the main thread unless forceSend is set. The delayed and cancel calls
 * share one main-thread Handler, and runAsync hands work to a shared cached thread pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程延时任务与后台任务的统一入口
 */
public class DelayHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool starts threads as concurrent tasks need them and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        post(runnable, false);
    }

    /**
     * @param forceSend 为true时即使在主线程也投递到消息队列
     */
    public static void post(Runnable runnable, boolean forceSend) {
        // On the main thread the runnable finishes before post returns; forceSend defers it to a
        // later pass of the loop.
        if (!forceSend && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        // Same as postDelayed, so cancel also removes runnables queued this way.
        postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void runAsync(Runnable runnable) {
        executor.execute(runnable);
    }
}
