/*
 * Turns a millisecond timestamp into display text that gets more precise the closer the time is to
 * now. A time outside the current year shows the full date, another day this year shows month, day
 * and time, and today shows hours ago, minutes ago or a just-now string.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.bytedance.common.utility.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimeFormatter implements TimeConstants {
    private static final SimpleDateFormat SHORT_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    private TimeFormatter() {
    }

    public static String formatRelativeTime(Context context, long targetTime) {
        if (!isInCurrentYear(targetTime)) {
            return DATE_FORMAT.format(targetTime);
        }
        if (!DateUtils.isToday(targetTime)) {
            return SHORT_TIME_FORMAT.format(targetTime);
        }

        final long current = System.currentTimeMillis();
        final long diff = current - targetTime;
        // Example: 2 hours 30 minutes ago gives a diff of 9,000,000, and integer division shows 2
        // hours. A future time today gives a negative diff and falls through to just now.
        if (diff >= 3600000L) {
            return context.getString(R.string.hours_ago, diff / 3600000L);
        } else if (diff >= 60000L) {
            return context.getString(R.string.minutes_ago, diff / 60000L);
        } else {
            return context.getString(R.string.just_now);
        }
    }

    public static boolean isInCurrentYear(long time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        final int timeYear = cal.get(Calendar.YEAR);
        cal.setTimeInMillis(System.currentTimeMillis());
        return timeYear == cal.get(Calendar.YEAR);
    }

}
