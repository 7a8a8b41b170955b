/*
 * Represents a unit that reports readiness and returns a Task3 when given a Runnable to run after
 * it.
 */
package unnamed;

public abstract class Task3 {

    public abstract boolean isReady();

    public abstract Task3 andThen(Runnable runnable);
}
