// Stand-in for the vivo push SDK's PushClient: turning push on gives a registration id.
package com.vivo.push;

import android.content.Context;

import java.util.UUID;

public class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    private String regId;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        if (listener != null) {
            listener.onStateChanged(0);
        }
    }

    public String getRegId() {
        return regId;
    }
}
