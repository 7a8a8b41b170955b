/*
 * Like Runnable, except that run may throw any checked Exception to its caller.
 */
package unnamed;

/**
 * 可抛出异常的Runnable
 */
public interface ThrowingRunnable {
    void run() throws Exception;
}
