/*
 * Contract for a task that can be cancelled with a reason or finished.
 */
package unnamed;

/**
 * 任务取消
 */

public interface Cancellable {
    void cancel(String reason);

    void finish();
}
