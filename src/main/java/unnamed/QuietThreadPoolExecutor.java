/*
 * Thread pool whose shutdown methods are overridden, so the pool keeps accepting and running
 * tasks. Each constructor passes its arguments through to ThreadPoolExecutor. Where the caller
 * leaves out an argument, it fills in the default thread factory or the shared abort policy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 不会停止线程池的运行
 */
public class QuietThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * One AbortPolicy shared by all instances built without a handler; it throws
     * RejectedExecutionException once the queue is full and the pool has reached its maximum
     * thread count.
     */
    private static final RejectedExecutionHandler rejectionPolicy = new AbortPolicy();

    public QuietThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                   TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime,
                unit, workQueue, Executors.defaultThreadFactory(), rejectionPolicy);
    }

    /**
     * The pool never leaves the running state through this method, so execute keeps working and
     * worker threads stay alive.
     */
    @Override
    public void shutdown() {
        // 将不会进入close状态
    }

    /**
     * Neither interrupts workers nor drains the queue, so queued tasks still run; callers always
     * get a new empty list.
     */
    @Override
    public List<Runnable> shutdownNow() {
        // 返回空列表
        return new ArrayList<>();
    }


    public QuietThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                   TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime,
                unit, workQueue, Executors.defaultThreadFactory(), handler);
    }

    public QuietThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                   TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime,
                unit, workQueue, threadFactory, rejectionPolicy);
    }

    public QuietThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                   TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory,
                                   RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime,
                unit, workQueue, threadFactory, handler);
    }
}
