/*
 * When run, this task hands a new DelayedTaskRunnable to the owning Dispatcher's executor, but
 * only while that dispatcher reports more than zero pending items; otherwise the run does nothing.
 */
package unnamed;

class DelayedTask extends com.xiaomi.push.u13e7.ub8a {
    final Dispatcher owner;

    DelayedTask(Dispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(this.owner.getPendingCount() > 0) {
            this.owner.executor.execute(new DelayedTaskRunnable(this));
        }

    }

    @Override
    public String ஊ() {
        return "100888";
    }
}
