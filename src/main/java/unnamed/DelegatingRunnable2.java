/*
 * Wraps a dispatch so that running it passes the stored Task2 to the stored Dispatcher's dispatch
 * method.
 */
package unnamed;

class DelegatingRunnable2 implements Runnable {
    final Dispatcher target;
    final Task2 task;

    DelegatingRunnable2(Dispatcher target, Task2 task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public void run() {
        target.dispatch(task);
    }
}
