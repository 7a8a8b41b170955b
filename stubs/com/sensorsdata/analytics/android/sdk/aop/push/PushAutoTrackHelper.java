// Stand-in for the Sensors Analytics SDK: push auto-track hooks; a notification open is kept as an event.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAutoTrackHelper {

    /**
     * This hook and the four below have empty bodies, while the real SDK gathers push and
     * notification data through them.
     */
    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode,
                                                     Intent intent, int flags) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }

    public static void trackJPushAppOpenNotification(String extras, String title, String content, String appPushChannel) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$sf_msg_title", title);
            properties.put("$sf_msg_content", content);
            properties.put("$sf_msg_extras", extras);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppPushClick", properties);
    }
}
