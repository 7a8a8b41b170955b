// Stand-in for the Meizu push SDK's PushManager: a registration gives an id.
package com.meizu.cloud.pushsdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {

    private static String pushId;

    public static void register(Context context, String appId, String appKey) {
        if (pushId == null) {
            pushId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static String getPushId(Context context) {
        return pushId;
    }
}
