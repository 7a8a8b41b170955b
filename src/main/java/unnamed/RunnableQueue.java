/*
 * Collects Runnables and runs them in batches when drain is called. The task list is created
 * lazily and detached before it runs, so tasks enqueued during a drain go into a new list and wait
 * for the next drain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class RunnableQueue
{
    private List<Runnable> tasks;
    private boolean running;

    public boolean isEmpty()
    {
        return tasks == null || tasks.isEmpty();
    }

    public void enqueue(Runnable task)
    {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        tasks.add(task);
    }

    public void clear()
    {
        if (isEmpty()) {
            return;
        }
        tasks.clear();
    }

    public void drain()
    {
        // A drain started from inside a running task returns at once, so batches never nest.
        if (running) {
            return;
        }

        if (isEmpty()) {
            return;
        }

        List<Runnable> batch = tasks;
        tasks = null;
        running = true;
        try {
            for (Runnable task : batch) {
                task.run();
            }
        } finally {
            // Reset in finally, so an exception from a task does not block later drains.
            running = false;
        }
    }
}
