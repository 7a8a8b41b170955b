/*
 * Implements the routed push service that picks one vendor push channel per device and registers
 * the device with it. startPush reads the configured push type and swaps Xiaomi for OPPO where
 * Heytap push is supported. It then asks a remote status endpoint whether that vendor may be used,
 * and routes the result through initDevicePush to one vendor initializer. Getui is the fallback
 * whenever the status call fails, returns false or cannot be parsed. OPPO and vivo save their
 * registration ids in PushRegistrationStore under their type numbers, 4 and 6.
 */
package com.obraren.stepaward.push.provider;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.meizu.cloud.pushsdk.PushManager;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.obraren.sceneadsdk.base.utils.device.ProcessUtils;
import com.obraren.stepaward.push.PushRegistrationStore;
import com.obraren.stepaward.push.PushServiceHelper;
import com.obraren.stepaward.push.service.GTPushReceiverIntentService;
import com.obraren.stepaward.push.service.GTPushService;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouteServiceManager;
import com.obraren.tool.router.service.IPushService;
import com.obraren.tool.utils.DebugUtils;
import com.obraren.tool.utils.LogUtils;
import com.obraren.tool.utils.PushTypeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoggerInterface;
import unnamed.PushStatusModel;

/**
 * The router path is the key under which other modules look this implementation up as an
 * IPushService.
 */
@Route(path = "/push/provider/PushProviderService")
public class PushProviderService implements IPushService {

    /**
     * Compares the running process name with the package name, so it returns true only in the
     * app's default process and false in any named sub-process.
     */
    private boolean isMainProcess(Context context) {
        String currentProcessName = ProcessUtils.getCurrentProcessName(context);
        return context.getPackageName().equals(currentProcessName);
    }

    /**
     * Set only by init; initGetuiPush reads it, so init must run before any path that falls back
     * to Getui.
     */
    private Context appContext;

    @Override
    public void clear() {
        PushServiceHelper.clearRegistration();
    }

    @Override
    public void init(Context context) {
        // Keeps the application context rather than the caller's context, so a short-lived caller
        // is not held by this service.
        appContext = context.getApplicationContext();
    }

    public void initXiaomiPush(final Context context) {
        // Checks the raw configured type, not the adjusted one, so this does nothing once
        // adjustPushType has turned type 3 into 4.
        if (PushTypeUtils.getPushType() != 3) {
            LogUtils.log("pushLog", "init xiaomi push not");
            return;
        }
        LogUtils.log("pushLog", "init xiaomi push");
        MiPushClient.registerPush(context, RouteServiceManager.getInstance().getPushConfig().getXiaomiAppId(), RouteServiceManager.getInstance().getPushConfig().getXiaomiAppKey());
        // Routes the Xiaomi SDK's log output into the app's pushLog tag; setTag is ignored.
        Logger.setLogger(context, new LoggerInterface() {
            @Override
            public void log(String s, Throwable throwable) {
                LogUtils.log("pushLog", "小米推送" + s);
            }

            @Override
            public void log(String s) {
                LogUtils.log("小米推送", s);
            }

            @Override
            public void setTag(String s) {

            }
        });
    }

    /**
     * 按推送类型初始化对应厂商的推送，未知类型使用个推
     */
    public void initDevicePush(Context context, int type) {
        LogUtils.log("pushLog", "initDevicePush:" + type);

        // Type numbers map as 2 Huawei, 3 Xiaomi, 4 OPPO, 5 Meizu and 6 vivo; 1 and any other
        // value go to Getui.
        switch (type) {
            case 2:
                initHuaweiPush(context);
                break;
            case 3:
                // Xiaomi registration is skipped outside the main process, so sub-processes
                // register nothing for type 3.
                if (isMainProcess(context)) {
                    initXiaomiPush(context);
                }
                break;
            case 4:
                initOppoPush(context);
                break;
            case 5:
                initMeizuPush(context);
                break;
            case 6:
                // vivo is used only on Android 6.0 (API 23) and above; older devices with type 6
                // fall back to Getui.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initVivoPush(context);
                }else {
                    initGetuiPush();
                }
                break;
            default:
                initGetuiPush();
                break;
        }
    }

    /**
     * 魅族推送
     */
    public void initMeizuPush(Context context) {
        PushManager.register(context,
                RouteServiceManager.getInstance().getPushConfig().getMeizuAppId(),
                RouteServiceManager.getInstance().getPushConfig().getMeizuAppKey());
    }

    /**
     * 所有厂商推送的初始化统一从这里进入
     */
    @Override
    public void startPush(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        int type = PushTypeUtils.getPushType();
        LogUtils.log("pushLog","type : "+type);
        // Heytap is initialized before adjustPushType, which queries Heytap support.
        HeytapPushManager.init(context, DebugUtils.isDebug());
        final int adjustPushType = adjustPushType(applicationContext, type);
        // Example: configured type 3 on a device where Heytap is supported becomes 4. A reply with
        // status true then runs initOppoPush, while status false runs Getui.
        PushStatusModel.getInstance(applicationContext).requestPushStatus(adjustPushType, new IResponse<String>() {//不管哪个手机，都先问下是否可以使用
            @Override
            public void onFailure(String code, String msg) {
                LogUtils.log("pushLog", "获取过审状态失败,默认使用个推，msg : " + msg);
                // 如果获取过审状态失败，使用个推
                initDevicePush(applicationContext, 1);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    LogUtils.log("pushLog", "initDevicePush:" + data);
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing status key or non-JSON data throws JSONException and also ends in
                    // the Getui fallback below.
                    if (jsonObject.getBoolean("status")) {
                        initDevicePush(context, adjustPushType);
                    } else {
                        initDevicePush(context, 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // 如果解析过审状态失败，使用个推
                    initDevicePush(context, 1);
                }
            }
        });
    }

    /**
     * 小米类型的设备若支持 Heytap 推送，改用 OPPO 推送
     */
    private int adjustPushType(Context appContext,int pushType) {
        // Only type 3 is ever changed; every other type is returned unchanged.
        if (3 == pushType && HeytapPushManager.isSupportPush()) {
            return 4;
        }
        return pushType;
    }

    public void initOppoPush(final Context context) {
        // 注册

        try {
            Log.e("pushLog", "initOppoPush");
            // Notification channels exist from Android 8.0 (API 26), so older versions skip this
            // step. The channel id and name are both the package name, at default importance.
            if (Build.VERSION.SDK_INT >= 26) {
                String CHANNEL_ID = context.getPackageName();
                String CHANNEL_NAME = context.getPackageName();
                NotificationChannel mNotificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager mNotificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }
            HeytapPushManager.register(context, RouteServiceManager.getInstance().getPushConfig().getOppoAppKey(),
                    RouteServiceManager.getInstance().getPushConfig().getOppoAppSecret(), new ICallBackResultService() {

                        @Override
                        public void onRegister(int responseCode, String registerId) {
                            LogUtils.log("pushLog", "oppo推送 responseCode" + responseCode);
                            // A response code of 0 counts as success, and only then is the id,
                            // passed in registerId, stored under type 4. Any other code only logs,
                            // and that parameter is logged as a message.
                            if (responseCode == 0) {
                                LogUtils.log("pushLog", "oppo注册成功 registerId:" + registerId);
                                PushRegistrationStore.getInstance(context)
                                        .saveRegId(4, registerId);
                            } else {
                                LogUtils.log("pushLog", "oppo注册失败 responseCode=" + responseCode + ",msg=" + registerId);
                            }
                        }

                        @Override
                        public void onUnRegister(int i) {

                        }

                        @Override
                        public void onSetPushTime(int i, String s) {

                        }

                        @Override
                        public void onGetPushStatus(int i, int i1) {

                        }

                        @Override
                        public void onGetNotificationStatus(int i, int i1) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initHuaweiPush(Context context){
        // Like initXiaomiPush, this is guarded by the configured type, so calling it directly for
        // another type does nothing.
        if(PushTypeUtils.getPushType() != 2){
            return;
        }
        PushServiceHelper.startPushService(context);
    }

    public void initVivoPush(final Context context){
        // initialize runs before turnOnPush. The id is read back from the client only when the
        // state code is 0, and an empty id is not stored.
        PushClient.getInstance(context).initialize();
        PushClient.getInstance(context).turnOnPush(i -> {
            if(i == 0){
                String regId = PushClient.getInstance(context).getRegId();
                LogUtils.log("pushLog", "Vivo turnOnPush success  " + regId);
                if(!TextUtils.isEmpty(regId)){
                    PushRegistrationStore.getInstance(context).saveRegId(6,regId);
                }
            }else {
                LogUtils.log("pushLog", "Vivo turnOnPush fail  ");
            }
        });
    }

    public void initGetuiPush() {
        // Getui is started with GTPushService, and GTPushReceiverIntentService is then registered
        // to receive its message callbacks. Both calls use appContext from init.
        com.igexin.sdk.PushManager.getInstance().initialize(appContext, GTPushService.class);
        com.igexin.sdk.PushManager.getInstance().registerPushIntentService(appContext, GTPushReceiverIntentService.class);
    }
}
