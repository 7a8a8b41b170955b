/*
 * Static settings for a recall timer. Showing is suppressed while the app is in the foreground, a
 * persisted boolean flag is set by recordShown(), and both the first delay and the repeat interval
 * are ten minutes.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.zensaza.app.StringCipher;
import com.obraren.tool.utils.SpUtils;

/**
 * 召回通知定时器的配置
 */
public class TimerConfig {

    private static final long TEN_MINUTES_MILLIS = 10 * 60 * 1000L;

    /**
     * 应用在前台时不弹召回通知
     */
    public static boolean isSuppressed() {
        return AppUtils.isAppForeground();
    }

    /**
     * 新用户召回通知是否已经展示过
     */
    public static boolean canShowRecall() {
        // Returns the flag that recordShown() sets, so it stays false until the first
        // recordShown() call.
        return SpUtils.getBoolean(StringCipher.decode(""), false);
    }

    public static void recordShown() {
        SpUtils.putBoolean(StringCipher.decode(""), true);
    }

    public static long getInitialDelayMillis() {
        return TEN_MINUTES_MILLIS;
    }

    public static long getRepeatIntervalMillis() {
        return TEN_MINUTES_MILLIS;
    }
}
