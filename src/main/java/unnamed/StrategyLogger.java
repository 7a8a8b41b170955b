/*
 * Contract with four message log levels and one event call taking a code and duration.
 */
package unnamed;

/**
 * 统计策略日志，包括事件（埋点）、日志输出等
 */
public interface StrategyLogger {

    void logDebug(String msg);

    void logInfo(String msg);

    void logWarning(String msg);

    void logError(String msg);

    void logEvent(String s, int code, long duration);
}
