/*
 * Logging sink with debug and warning levels, each with an optional throwable, and error taking
 * one.
 */
package unnamed;

/**
 * Lottie 的日志输出
 */
public interface LottieLogger {

    void debug(String message);

    void debug(String message, Throwable exception);

    void warning(String message);

    void warning(String message, Throwable exception);

    void error(String message, Throwable exception);
}
