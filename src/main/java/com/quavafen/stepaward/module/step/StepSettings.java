/*
 * Static helpers that keep step settings in PreferenceHelper and schedule the periodic step
 * worker. Each setter writes one value and then calls apply(). The getters fall back to 0 or false
 * when nothing is stored.
 */
package com.quavafen.stepaward.module.step;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.quavafen.stepaward.business.utils.PreferenceHelper;
import com.zensaza.app.StringCipher;

import java.util.concurrent.TimeUnit;

public class StepSettings {

    /**
     * Preference keys for the enabled flag, the stored count, the midnight flag and the award
     * flag; each setter and its getter must use the same key.
     */
    private static final String stepEnabledKey = StringCipher.decode("");

    private static final String stepCountKey = StringCipher.decode("");

    private static final String midnightFlagKey = StringCipher.decode("");

    private static final String stepAwardFlagKey = StringCipher.decode("");


    public static void setStepEnabled(Context context, boolean enabled) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        preferences.putBoolean(stepEnabledKey, enabled);
        preferences.apply();
    }

    /**
     * Runs StepWorker every 15 minutes, the smallest period WorkManager allows, with the first run
     * 5 seconds after enqueueing. REPLACE under the unique name cancels any earlier schedule, so
     * repeated calls keep a single periodic job.
     */
    public static void enqueuePeriodicStepWork(Context context) {
        PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(StepWorker.class,
                15, TimeUnit.MINUTES).setInitialDelay(5, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(StringCipher.decode(""), ExistingPeriodicWorkPolicy.REPLACE, periodicWork);
    }

    public static void setMidnightFlag(Context context, boolean flag) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        preferences.putBoolean(midnightFlagKey, flag);
        preferences.apply();
    }

    public static int getStepCount(Context context) {
        return PreferenceHelper.getInstance(context).getInt(stepCountKey, 0);
    }

    public static void setStepCount(Context context, int steps) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        preferences.putInt(stepCountKey, steps);
        preferences.apply();
    }

    public static boolean isStepEnabled(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean(stepEnabledKey, false);
    }

    public static boolean isStepAwardFlag(Context context) {
        return PreferenceHelper.getInstance(context).getBoolean(stepAwardFlagKey, false);
    }

    public static void setStepAwardFlag(Context context, boolean flag) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        preferences.putBoolean(stepAwardFlagKey, flag);
        preferences.apply();
    }

}
