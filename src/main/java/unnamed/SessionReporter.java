/*
 * Logs the given tick millisecond value as its decimal string, passing a null tag to LogUtils.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 会话心跳上报
 */
public class SessionReporter {

    public static void report(long tickMillis) {
        LogUtils.logd(null, String.valueOf(tickMillis));
    }
}
