/*
 * Watches the app leaving and returning through AppStateHelper's listener. leaveApp records the
 * time and starts ad preloading. backToApp compares the time away with a three-second threshold,
 * logs and tracks an event for either case, and after a longer absence navigates to an ARouter
 * route unless skipAutoNavigate is set. One lazily created instance holds the leave time, the skip
 * flag and the reused ad worker, so a leaveApp must come before a return can count as long.
 * Activities matched by isExcludedActivity are ignored in both directions.
 */
package com.quavafen.stepaward.module.lauch;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.business.utils.SpHelper;
import com.quavafen.stepaward.module.login.LoginActivity;
import com.zensaza.app.StringCipher;
import com.obraren.scenead.ext.AdWorkerExt;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.tool.utils.Logger;

import unnamed.AdPolicy;
import unnamed.AppStateHelper;
import unnamed.SensorsEventTracker;

public class AppForegroundMonitor implements AppStateHelper.AppStateListener {

    /**
     * The time away must exceed this value. Leaving at 10000 ms and returning at 13000 ms gives
     * exactly 3000, which takes the short branch.
     */
    private final static long BACKGROUND_THRESHOLD_MS = 3000L;

    private final static String TAG = "";
    /**
     * This stays at 0 until the first non-excluded leaveApp, and the > 0 test stops the first
     * return from counting as a long absence.
     */
    private long lastLeaveTime;

    private boolean skipAutoNavigate;

    private AdWorkerExt adWorker;

    private static AppForegroundMonitor instance = null;

    /**
     * The instance is created on the first call. The null check is repeated inside the lock, so a
     * thread that enters after another has created it does not create a second one.
     */
    public static AppForegroundMonitor getInstance() {
        if (instance == null) {
            synchronized (AppForegroundMonitor.class) {
                if (instance == null) {
                    instance = new AppForegroundMonitor();
                }
            }
        }
        return instance;
    }

    private AppForegroundMonitor() {
    }

    @Override
    public void onActivityCreated(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void backToApp(Activity activity) {
        if (isExcludedActivity(activity)) {
            return;
        }
        Logger.d(TAG, StringCipher.decode(""));
        // The leave time is never cleared on return, so each return is measured from the most
        // recent leaveApp.
        if (lastLeaveTime > 0 && System.currentTimeMillis() - lastLeaveTime > BACKGROUND_THRESHOLD_MS) {
            Logger.d(TAG, StringCipher.decode(""));
            SensorsEventTracker.trackSingleG(StringCipher.decode(""));
            // When skipping, tracking and logging have already happened; only the navigation is
            // suppressed.
            if (isSkipAutoNavigate()) return;
            ARouter.getInstance()
                    .build(StringCipher.decode(""))
                    .navigation();
        } else {
            SensorsEventTracker.trackSingleG(StringCipher.decode(""));
            Logger.d(TAG, StringCipher.decode(""));
        }
    }

    @Override
    public void leaveApp(Activity activity) {
        if (isExcludedActivity(activity)) return;
        // The time is stored before preloading, so it marks the moment of leaving even when
        // preloading is skipped.
        lastLeaveTime = System.currentTimeMillis();
        Logger.d(TAG, StringCipher.decode("") + lastLeaveTime +
                StringCipher.decode("") + activity.getClass().getCanonicalName());
        preloadAd(activity);
    }

    private void preloadAd(Activity activity) {
        // Preloading is skipped only when both policy checks are true; either one alone still lets
        // it run.
        if (AdPolicy.isAdDisabled() && AdPolicy.isPreloadBlocked()) return;
        // The worker is built once with the first leaving activity and reused on later leaves.
        if (adWorker == null) {
            adWorker = new AdWorkerExt(activity,
                    new SceneAdRequest(StringCipher.decode("")));
        }
        adWorker.trackMPrepare();
        adWorker.loadPushCacheSafe();
    }

    /**
     * True for the two launch screens and the login screen, for activities whose local class name
     * contains either of two fixed substrings, or when a stored boolean preference is set, which
     * defaults to false.
     */
    private boolean isExcludedActivity(Activity activity) {
        return activity instanceof LaunchActivity
                || activity instanceof LaunchAdActivity
                || activity.getLocalClassName().contains(StringCipher.decode(""))
                || activity.getLocalClassName().contains(StringCipher.decode(""))
                || activity.getClass().getCanonicalName().equals(LoginActivity.class.getCanonicalName())
                || SpHelper.getBoolean(StringCipher.decode(""), false);
    }

    private boolean isSkipAutoNavigate() {
        return skipAutoNavigate;
    }

    /**
     * Takes effect on the next long-absence return, and the flag keeps its value until it is set
     * again.
     */
    public void setSkipAutoNavigate(boolean skipAutoNavigate) {
        this.skipAutoNavigate = skipAutoNavigate;
    }
}
