/*
 * Wraps one private SharedPreferences file holding small home-screen flags and counters; getters
 * read with a default and setters write through apply, which saves asynchronously. Every instance
 * opens the same file by name, so separate instances see each other's values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首页本地缓存：tab列表、退出确认、日历提醒、新用户标记、我的页插屏计数
 */
public class InterstitialCacheModel {

    private static final String PREF_NAME = "main_cache";
    private static final String KEY_TABS = "main_tabs";
    private static final String KEY_CALENDAR_PENDING = "calendar_pending";
    private static final String KEY_LAST_EXIT_ATTEMPT = "last_exit_attempt";
    private static final String KEY_POP_UPS = "my_view_pop_ups";
    private static final String KEY_POP_UPS_NUM = "my_view_pop_ups_num";
    private static final String KEY_SHOW_COUNT = "my_view_show_count";
    private static final String KEY_NEW_USER = "new_user";

    /**
     * 两次返回的间隔内才允许直接退出
     */
    private static final long EXIT_INTERVAL = 2000L;

    private final SharedPreferences sp;

    public InterstitialCacheModel(Context context) {
        // Uses the application context so the model does not hold on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getTabsJson() {
        return sp.getString(KEY_TABS, null);
    }

    public void saveTabsJson(String json) {
        sp.edit().putString(KEY_TABS, json).apply();
    }

    public void saveCache(String json) {
        saveTabsJson(json);
    }

    public boolean isCalendarAllowed() {
        // Defaults to true, so calendar use is allowed until false is written.
        return sp.getBoolean(KEY_CALENDAR_PENDING, true);
    }

    public void setCalendarPending(boolean pending) {
        sp.edit().putBoolean(KEY_CALENDAR_PENDING, pending).apply();
    }

    public boolean canExit() {
        long last = sp.getLong(KEY_LAST_EXIT_ATTEMPT, 0L);
        // True only within 2000 ms of the last recordExitAttempt; with none stored, 0 makes the
        // gap huge and the result false. An attempt at t checked at t+1500 gives true, at t+2500
        // false.
        return System.currentTimeMillis() - last < EXIT_INTERVAL;
    }

    public void recordExitAttempt() {
        sp.edit().putLong(KEY_LAST_EXIT_ATTEMPT, System.currentTimeMillis()).apply();
    }

    public void saveAbPopups(boolean popUps, int num) {
        sp.edit().putBoolean(KEY_POP_UPS, popUps).putInt(KEY_POP_UPS_NUM, num).apply();
    }

    public boolean canShow() {
        // False until saveAbPopups stores true.
        return sp.getBoolean(KEY_POP_UPS, false);
    }

    public int getInterval() {
        return sp.getInt(KEY_POP_UPS_NUM, 0);
    }

    public int getCount() {
        return sp.getInt(KEY_SHOW_COUNT, 0);
    }

    public void markShown() {
        // Adds one to the stored count, starting from 0 when nothing has been saved.
        sp.edit().putInt(KEY_SHOW_COUNT, getCount() + 1).apply();
    }

    public boolean readNewUserFlag() {
        // A missing value reads as true, so a fresh install counts as a new user until false is
        // written.
        return sp.getBoolean(KEY_NEW_USER, true);
    }

    public void writeNewUserFlag(boolean newUser) {
        sp.edit().putBoolean(KEY_NEW_USER, newUser).apply();
    }
}
