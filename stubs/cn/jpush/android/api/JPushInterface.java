// Stand-in for JPush's JPushInterface: init gives a registration id, starts the app's JPush service and tells its receiver; local notifications are posted through Android.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JPushInterface {

    private static final String TAG = "JPushStandIn";
    private static final String CHANNEL_ID = "jpush_local";
    private static final Map<Integer, CustomPushNotificationBuilder> BUILDERS = new HashMap<>();
    private static String registrationId;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        if (debugMode) {
            Log.d(TAG, "init, registration id " + registrationId);
        }
        context.startService(new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName()));
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, registrationId));
    }

    public static String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }

    public static void addLocalNotification(Context context, JPushLocalNotification local) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(local.getTitle())
                .setContentText(local.getContent())
                .setWhen(local.getBroadcastTime());
        CustomPushNotificationBuilder custom = BUILDERS.get(local.getBuilderId());
        if (custom != null) {
            RemoteViews views = new RemoteViews(context.getPackageName(), custom.layoutId);
            views.setTextViewText(custom.titleViewId, local.getTitle());
            views.setTextViewText(custom.textViewId, local.getContent());
            builder.setContent(views);
        }
        manager.notify((int) local.getNotificationId(), builder.build());
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        Log.d(TAG, "notification opened " + msgId + " from " + whichPushSDK);
    }
}
