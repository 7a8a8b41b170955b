// Stand-in for the Xiaomi push SDK's MiPushClient: registration gives an id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {

    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        Logger.log("registerPush " + appId + ", regId " + regId);
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
