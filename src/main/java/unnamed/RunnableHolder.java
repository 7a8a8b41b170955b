/*
 * Mutable holder whose one public field stores a Runnable task.
 */
package unnamed;

public final class RunnableHolder {
    public Runnable task;
}
