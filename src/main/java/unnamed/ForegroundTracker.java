/*
 * Stores the latest update as uptime milliseconds; volatile so other threads read the newest
 * value.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 应用最近一次在前台活动的时刻
 */
public class ForegroundTracker {

    private static volatile long sLastActiveMillis;

    public static void update() {
        sLastActiveMillis = SystemClock.uptimeMillis();
    }
}
