/*
 * Runnable that stores an owner Dispatcher but, when run, only forwards to its delegate.
 */
package unnamed;

class DelegatingRunnable implements Runnable {
    final Dispatcher owner;
    final com.xiaomi.push.u400a delegate;

    DelegatingRunnable(Dispatcher owner, com.xiaomi.push.u400a delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override public void run() {
        delegate.run();
    }
}
