/*
 * Times how long certain activities stay in the foreground and reports each span to the server as
 * a signed duration, tagged with type 6, 7 or 8. As an ActivityLifecycleCallbacks, it sorts each
 * activity by class name (and, for type 8, also by BaseFragmentActivity). It records a start
 * second on resume. On pause it computes the elapsed seconds, reports them and tracks them as an
 * analytics event. Start times are static fields shared by all activities of one kind, so a second
 * resume of that kind replaces the earlier start.
 */
package com.quavafen.stepaward.module.content.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.Logger;
import com.obraren.tool.utils.SignUtils;

import unnamed.ReportConfig;
import unnamed.SensorsEventTracker;

public class ActivityTimeTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = ActivityTimeTracker.class.getSimpleName();

    private static final int TYPE_PRIMARY = 6;
    private static final int TYPE_SECONDARY = 7;
    private static final int TYPE_FRAGMENT = 8;

    /**
     * A pause seen before any matching resume measures from 0, so the duration equals the seconds
     * since boot.
     */
    private static long primaryStartTime = 0;
    private static long secondaryStartTime = 0;
    private static long fragmentStartTime = 0;

    private static long elapsedSeconds() {
        return SystemClock.elapsedRealtimeNanos() / 1000 / 1000 / 1000;
    }

    /**
     * Uses contains, so any class whose fully qualified name holds the decoded text counts as
     * secondary.
     */
    private static boolean isSecondaryActivity(Activity activity) {
        return activity.getClass().getName().contains(StringCipher.decode(""));
    }

    private static void reportDuration(final long durationSeconds, final int type) {
        String s = "";
        try {
            s = SignUtils.getInstance().sign(String.valueOf(durationSeconds), StringCipher.decode(""), ReportConfig.getSignKey(), ReportConfig.getSignSecret());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception from signing leaves s empty, and an empty signature means nothing is sent.
        if (null == s || TextUtils.isEmpty(s)) return;

        // The signed string carries the duration, while type travels as a separate parameter. The
        // callbacks only log the result.
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode(""))).addParam(StringCipher.decode(""), s)
                .addParam(StringCipher.decode(""), type)
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        Logger.log(TAG, StringCipher.decode("") + type);
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        Logger.log(TAG, StringCipher.decode("") + type + StringCipher.decode("") + msg);
                    }
                });
    }

    private static boolean isPrimaryActivity(Activity activity) {
        return activity.getClass().getName().contains(StringCipher.decode(""));
    }

    private static boolean isFragmentActivity(Activity activity) {
        // Either an instanceof BaseFragmentActivity or the name match is enough.
        return activity instanceof BaseFragmentActivity || activity.getClass().getName().contains(StringCipher.decode(""));
    }

    private static void reportPrimaryDuration() {
        long durationSeconds = elapsedSeconds() - primaryStartTime;
        Logger.log(TAG, StringCipher.decode("") + durationSeconds);
        // A span under one second truncates to 0 and is not sent to the server. It is still
        // tracked as an analytics event on the next line, for example a resume and pause both at
        // second 50.
        if (durationSeconds > 0) reportDuration(durationSeconds, TYPE_PRIMARY);
        SensorsEventTracker.trackDuration(durationSeconds, StringCipher.decode(""));
    }

    private static void reportSecondaryDuration() {
        long durationSeconds = elapsedSeconds() - secondaryStartTime;
        Logger.log(TAG, StringCipher.decode("") + durationSeconds);
        if (durationSeconds > 0) reportDuration(durationSeconds, TYPE_SECONDARY);
        SensorsEventTracker.trackDuration(durationSeconds, StringCipher.decode(""));
    }

    private static void reportFragmentDuration() {
        long durationSeconds = elapsedSeconds() - fragmentStartTime;
        Logger.log(TAG, StringCipher.decode("") + durationSeconds);
        if (durationSeconds > 0) reportDuration(durationSeconds, TYPE_FRAGMENT);
        SensorsEventTracker.trackDuration(durationSeconds, StringCipher.decode(""));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Order matters when a name matches more than one kind: resume tests primary before
        // secondary, while pause tests secondary before primary.
        if (isPrimaryActivity(activity)) {
            primaryStartTime = elapsedSeconds();
        } else if (isSecondaryActivity(activity)) {
            secondaryStartTime = elapsedSeconds();
        } else if (isFragmentActivity(activity)) {
            fragmentStartTime = elapsedSeconds();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isSecondaryActivity(activity)) {
            reportSecondaryDuration();
        } else if (isPrimaryActivity(activity)) {
            reportPrimaryDuration();
        } else if (isFragmentActivity(activity)) {
            reportFragmentDuration();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * The JVM initialises InstanceHolder once, on the first call, which creates the single
     * instance lazily.
     */
    public static ActivityTimeTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ActivityTimeTracker() {

    }

    private static class InstanceHolder {
        private static final ActivityTimeTracker INSTANCE = new ActivityTimeTracker();
    }
}
