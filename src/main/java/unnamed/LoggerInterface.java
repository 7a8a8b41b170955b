/*
 * Logging sink with a settable tag and messages with or without a throwable.
 */
package unnamed;

/**
 * 推送 SDK 的日志输出接口
 */
public interface LoggerInterface {

    void log(String content, Throwable t);

    void log(String content);

    void setTag(String tag);
}
