/*
 * Runs a repeating task through HandlerUtils that refreshes the owner, records the tick time in a
 * static field and reports it. The task starts 5 seconds after construction and then repeats every
 * 500 ms until stop is called.
 */
package unnamed;

import android.os.SystemClock;

public class SessionTicker {
    private final SessionOwner owner;
    private boolean stopped = false;
    private static long lastTickMillis;

    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) return;
            owner.refresh();
            lastTickMillis = SystemClock.uptimeMillis();
            ForegroundTracker.update();
            com.obraren.tool.utils.HandlerUtils.postDelayed(tickTask, 500L);
            SessionReporter.report(lastTickMillis);
        }
    };

    SessionTicker(SessionOwner owner) {
        this.owner = owner;
        com.obraren.tool.utils.HandlerUtils.postDelayed(tickTask, 5_000L);
    }

    public static boolean isRecentlyActive() {
        // True if any ticker ticked within the last 15 seconds, because lastTickMillis is shared
        // across all instances.
        return SystemClock.uptimeMillis() - lastTickMillis <= 15_000L;
    }

    public void reschedule() {
        if (stopped) return;
        com.obraren.tool.utils.HandlerUtils.postDelayed(tickTask, 5_000L);
    }

    public void stop() {
        stopped = true;
    }
}
