/*
 * Lazily created singleton whose private constructor builds the io, cache and work pools and a
 * scheduler through ThreadPoolFactory. execute submits tasks to the work pool.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolManager {

    /**
     * The pools are static but are assigned in the private constructor, so they stay null until
     * getInstance first runs.
     */
    private volatile static ThreadPoolExecutor ioPool;

    private volatile static ThreadPoolExecutor cachePool;

    private volatile static ThreadPoolExecutor workPool;

    private volatile static ScheduledExecutorService scheduler;

    private static final ConcurrentHashMap<String, ExecutableTask> ongoingTasks = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, ExecutableTask> pendingTasks = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, ExecutableTask> finishedTasks = new ConcurrentHashMap<>();
    //单例
    private volatile static ThreadPoolManager instance;


    private ThreadPoolManager() {
        ioPool = ThreadPoolFactory.createIoPool();
        cachePool = ThreadPoolFactory.createCachePool();
        workPool = ThreadPoolFactory.createWorkPool();
        scheduler = ThreadPoolFactory.createScheduler();
    }

    /**
     * 单例提供 ThreadPool
     */
    public static ThreadPoolManager getInstance() {
        // The volatile field lets the unlocked first check see a fully built instance. The second
        // check inside the lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }


    /**
     * 使用工作线程池执行任务
     *
     * @param runnable 要执行的任务，为null时忽略
     */
    public void execute(final ExecutableTask runnable) {
        // A null task is ignored. A non-null task is also dropped without running when workPool is
        // null.
        if (runnable == null) {
            return;
        }
        if (workPool != null) {
            workPool.execute(runnable);
        }
    }

}
