/*
 * Receives JPush SDK callbacks and routes them. Alias, tag, tag-check and mobile-number results go
 * to the JPushCallbackHandler singleton before the superclass handler runs. For command 10000, the
 * error code in the extras is turned into a label and logged. Custom messages go to
 * PushMessageHelper.showNotification. An opened notification is tracked with Sensors, its extras
 * become the NavigationState target, and OpenClickActivity is started with a bean. The remaining
 * callbacks only log.
 */
package com.quavafen.stepaward.business.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.quavafen.stepaward.business.pageprotocol.NavigationState;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.zensaza.app.StringCipher;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = StringCipher.decode("");

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The shared handler sees each result before the superclass does; the other
        // operator-result callbacks keep the same order.
        JPushCallbackHandler.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushCallbackHandler.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, StringCipher.decode("") + cmdMessage);

        // Only command 10000 is examined further; any other command, and a null message, is just
        // logged above.
        if (cmdMessage != null && cmdMessage.cmd == 10000) {
            Bundle extra = cmdMessage.extra;
            if (extra != null) {
                String msg = extra.getString(StringCipher.decode(""));
                // Reads the same Bundle as extra. getInt yields 0 for a missing key, which falls
                // to the default branch and keeps the initial description.
                int errorCode = cmdMessage.extra.getInt(StringCipher.decode(""));
                String description = StringCipher.decode("");
                // Codes 1 to 6 and 8 each pick a label; 7, 0 and any other value leave the initial
                // one in place.
                switch (errorCode) {
                    case 1:
                        description = StringCipher.decode("");
                        break;
                    case 2:
                        description = StringCipher.decode("");
                        break;
                    case 3:
                        description = StringCipher.decode("");
                        break;
                    case 4:
                        description = StringCipher.decode("");
                        break;
                    case 5:
                        description = StringCipher.decode("");
                        break;
                    case 6:
                        description = StringCipher.decode("");
                        break;
                    case 8:
                        description = StringCipher.decode("");
                        break;
                    default:
                        break;
                }
                Log.e(TAG, StringCipher.decode("") + description + StringCipher.decode("") + msg);
            }
        }
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, StringCipher.decode("") + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e(TAG, StringCipher.decode("") + customMessage);
        // Nothing else in this receiver displays a custom message, so this helper call is its only
        // route to the user.
        PushMessageHelper.showNotification(context,customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushCallbackHandler.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Log.e(TAG, StringCipher.decode(""));

        // Expects the intent to carry extras. A missing value under the key ends handling after a
        // debug log.
        String nActionExtra = intent.getExtras().getString(StringCipher.decode(""));
        if (nActionExtra == null) {
            Log.d(TAG, StringCipher.decode(""));
            return;
        }
        // 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra.equals(StringCipher.decode(""))) {
            Log.e(TAG, StringCipher.decode(""));
        } else if (nActionExtra.equals(StringCipher.decode(""))) {
            Log.e(TAG, StringCipher.decode(""));
        } else if (nActionExtra.equals(StringCipher.decode(""))) {
            Log.e(TAG, StringCipher.decode(""));
        } else {
            // Any value that matches none of the three compared strings lands here, and every
            // branch only logs.
            Log.e(TAG, StringCipher.decode(""));
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, StringCipher.decode("") + isOn + StringCipher.decode("") + source);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e(TAG, StringCipher.decode("") + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        // Unlike the neighbouring callbacks, a dismissal is not passed to the superclass; it is
        // only logged.
        Log.e(TAG, StringCipher.decode("") + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        if (context != null && notificationMessage != null) {
            // Tracking runs only when both context and message are non-null, and it passes null as
            // the fourth argument.
            PushAutoTrackHelper.trackJPushAppOpenNotification(notificationMessage.notificationExtras,
                    notificationMessage.notificationTitle,
                    notificationMessage.notificationContent,
                    null);
        }
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.e(TAG, StringCipher.decode("") + notificationMessage);

       // The target is stored before OpenClickActivity starts. Because a bean is passed, that
       // activity relaunches the app without parsing a payload, so on this path the target is set
       // only here.
       String target =  PushMessageHelper.getTypeName(PushMessageHelper.extractExtra(notificationMessage.notificationExtras));
        NavigationState.INSTANCE.setTarget(target);

        PushNotificationBean bean = new PushNotificationBean();
        // The notification builder id is stored in the bean's count field.
        bean.setCount(notificationMessage.notificationBuilderId);
        bean.setTitle(notificationMessage.notificationTitle);
        bean.setContent(notificationMessage.notificationContent);
        OpenClickActivity.start(context,bean);
    }


    @Override
    public void onRegister(Context context, String s) {
        // The registration id is only logged; it is not stored or forwarded here.
        Log.e(TAG, StringCipher.decode("") + s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        JPushCallbackHandler.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }


}
