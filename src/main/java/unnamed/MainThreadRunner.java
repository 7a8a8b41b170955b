/*
 * Runs work on the main thread through a single Handler bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行
 */
public class MainThreadRunner {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnMain(Runnable runnable) {
        executeOnMain(runnable, true);
    }

    /**
     * @param immediately 已在主线程时是否直接执行，否则总是 post
     */
    public static void executeOnMain(Runnable runnable, boolean immediately) {
        // With immediately false the runnable is posted even on the main thread, so it runs after
        // the current message finishes.
        if (immediately && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
