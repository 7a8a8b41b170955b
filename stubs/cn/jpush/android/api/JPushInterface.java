// Stand-in for JPush's JPushInterface: init gives a registration id, starts the app's JPush service and tells its receiver; local notifications are posted through Android and a tap is handed to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JPushInterface {

    /** The action of the broadcasts that the app's JPushMessageReceiver gets; EXTRA_CALLBACK names its callback. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_CALLBACK = "cn.jpush.android.CALLBACK";
    public static final String CALLBACK_MESSAGE = "onMessage";
    public static final String CALLBACK_NOTIFY_ARRIVED = "onNotifyMessageArrived";
    public static final String CALLBACK_NOTIFY_OPENED = "onNotifyMessageOpened";
    public static final String CALLBACK_REGISTER = "onRegister";
    public static final String CALLBACK_CONNECTED = "onConnected";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_CONTENT = "cn.jpush.android.CONTENT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_BUILDER_ID = "cn.jpush.android.BUILDER_ID";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";

    private static final String TAG = "JPushStandIn";
    private static final String CHANNEL_ID = "jpush_local";
    private static final Map<Integer, CustomPushNotificationBuilder> BUILDERS = new HashMap<>();
    private static String registrationId;
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Makes a random registration id on the spot and sends the register callback once, unlike
     * JPush, which gets the id from its servers after connecting.
     */
    public static void init(Context context) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            context.startService(new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName()));
            context.sendBroadcast(callbackIntent(context, CALLBACK_REGISTER)
                    .putExtra(EXTRA_REGISTRATION_ID, registrationId));
        }
        if (debugMode) {
            Log.d(TAG, "init, registration id " + registrationId);
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }

    /**
     * Posts the notification at once, with broadcastTime used only as its shown time, unlike
     * JPush, which holds a local notification until that time.
     */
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
        int id = (int) local.getNotificationId();
        Intent opened = callbackIntent(context, CALLBACK_NOTIFY_OPENED)
                .putExtra(EXTRA_NOTIFICATION_ID, id)
                .putExtra(EXTRA_BUILDER_ID, local.getBuilderId())
                .putExtra(EXTRA_TITLE, local.getTitle())
                .putExtra(EXTRA_CONTENT, local.getContent())
                .putExtra(EXTRA_EXTRA, local.getExtras());
        builder.setAutoCancel(true).setContentIntent(PendingIntent.getBroadcast(context, id, opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }

    private static Intent callbackIntent(Context context, String callback) {
        return new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName()).putExtra(EXTRA_CALLBACK, callback);
    }

    /**
     * Only logs, unlike JPush, which reports the open to its servers.
     */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        Log.d(TAG, "notification opened " + msgId + " from " + whichPushSDK);
    }
}
