/*
 * Runs Task2 jobs one at a time on a single background thread and counts those submitted but not
 * yet finished.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Dispatcher {
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicInteger pendingCount = new AtomicInteger();

    public int getPendingCount() {
        return pendingCount.get();
    }

    public void dispatch(final Task2 task) {
        // Counting before execute means a task that is still queued already shows in
        // getPendingCount.
        pendingCount.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // Decrementing in finally keeps the count correct even when a task throws.
                    pendingCount.decrementAndGet();
                }
            }
        });
    }
}
