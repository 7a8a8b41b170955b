/*
 * Implements the push service routed at /push/service. init returns early when AdPolicy reports
 * disabled; otherwise it starts JPush in debug mode and then registers the custom notification
 * layouts.
 */
package com.quavafen.stepaward.module.userrecall.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.business.push.IJpushService;
import com.zensaza.app.StringCipher;

import unnamed.AdPolicy;

/**
 *  Push service implementation class
 */

@Route(path = "/push/service")
public class PushServiceImpl implements IJpushService {

    private static final String TAG = StringCipher.decode("");

    @Override
    public void init(Context context) {
        if (AdPolicy.isDisabled()) {
            return;
        }

        Log.i(TAG, StringCipher.decode(""));
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);

        // Layouts are registered only after JPush has been initialised with this context.
        PushNotificationManager.getInstance(context).applyAllLayouts();
    }

}
