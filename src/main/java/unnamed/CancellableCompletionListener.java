/*
 * Receives a finished Task through onComplete and can be told to cancel.
 */
package unnamed;

public interface CancellableCompletionListener<T> {
    void cancel();

    void onComplete(Task<T> task);
}
