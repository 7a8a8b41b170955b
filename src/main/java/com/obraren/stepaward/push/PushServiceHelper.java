/*
 * Static entry points that start the push service and wipe the stored registration ids.
 */
package com.obraren.stepaward.push;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.obraren.stepaward.push.service.GTPushService;
import com.obraren.tool.utils.LogUtils;

public class PushServiceHelper {

    /**
     * 启动推送服务
     */
    public static void startPushService(Context context) {
        LogUtils.log("pushLog", "startPushService");
        context.startService(new Intent(context, GTPushService.class));
    }

    /**
     * 清除保存的推送注册 id
     */
    public static void clearRegistration() {
        // Takes the application from Utils.getApp, so no caller context is needed.
        PushRegistrationStore.getInstance(Utils.getApp()).clear();
    }
}
