/*
 * Builds QuietThreadPoolExecutor pools sized from the processor count, which is read once at class
 * load, plus a one-thread scheduler. With 4 cores, the IO pool has 9 fixed threads and the work
 * pool has 5, both with unbounded queues. The cache pool starts with no threads, grows without
 * limit and drops a thread after it has been idle for 60 seconds.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolFactory {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static ThreadPoolExecutor createIoPool() {
        return new QuietThreadPoolExecutor(2 * CPU_COUNT + 1, 2 * CPU_COUNT + 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public static ThreadPoolExecutor createCachePool() {
        // A SynchronousQueue holds no tasks, so each task is handed to an idle thread or a newly
        // created one.
        return new QuietThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
    }

    public static ThreadPoolExecutor createWorkPool() {
        return new QuietThreadPoolExecutor(CPU_COUNT + 1, CPU_COUNT + 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public static ScheduledExecutorService createScheduler() {
        return Executors.newScheduledThreadPool(1);
    }
}
