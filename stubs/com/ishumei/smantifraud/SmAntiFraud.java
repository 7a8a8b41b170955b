// Stand-in for the Shumei anti-fraud SDK: create() gives the device an id, kept for the process.
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;
import java.util.UUID;

public class SmAntiFraud {
    private static String deviceId = "";
    private static IServerSmidCallback callback;

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    public static synchronized void create(Context context, SmOption option) {
        if (deviceId.isEmpty()) {
            // The id is a random value that lasts only for this process, and create reports it at
            // once; the real SDK gets its id from its server.
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static synchronized void registerServerIdCallback(IServerSmidCallback serverSmidCallback) {
        callback = serverSmidCallback;
        if (callback != null && !deviceId.isEmpty()) {
            callback.onSuccess(deviceId);
        }
    }
}
