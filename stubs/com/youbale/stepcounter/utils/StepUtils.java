// Stand-in for the youbale step counter SDK: keeps the day's sensor baseline in SharedPreferences.
package com.youbale.stepcounter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class StepUtils {

    private static final String PREFS = "step_counter";
    private static final String KEY_DAY = "day";
    private static final String KEY_BASE = "base_steps";
    private static final String KEY_LAST = "last_sensor_steps";
    private static final String KEY_TODAY = "today_steps";

    private final SharedPreferences prefs;

    public StepUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static long dayOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    public boolean isTheSameDay(long time) {
        return prefs.getLong(KEY_DAY, -1) == dayOf(time);
    }

    /**
     * Turns the sensor's count since boot into today's steps. A new day starts from the current
     * reading; a reading lower than the last one means the device rebooted, so the steps walked
     * before go on from there.
     */
    public int toTodaySteps(int sensorSteps, long time) {
        int today;
        if (!isTheSameDay(time)) {
            today = 0;
            prefs.edit().putLong(KEY_DAY, dayOf(time)).putInt(KEY_BASE, sensorSteps).apply();
        } else {
            int last = prefs.getInt(KEY_LAST, sensorSteps);
            int base = prefs.getInt(KEY_BASE, sensorSteps);
            if (sensorSteps < last) {
                base = sensorSteps - prefs.getInt(KEY_TODAY, 0);
                prefs.edit().putInt(KEY_BASE, base).apply();
            }
            today = Math.max(0, sensorSteps - base);
        }
        prefs.edit().putInt(KEY_LAST, sensorSteps).putInt(KEY_TODAY, today).apply();
        return today;
    }
}
