/*
 * Singleton store of push registration ids in a private SharedPreferences file, keyed by push
 * type. Each type's id is kept under its number as text, so type 3 uses the key "3". The first
 * caller's context fixes the file for the process.
 */
package com.obraren.stepaward.push;

import android.content.Context;
import android.content.SharedPreferences;


/**
 * 保存各厂商推送注册得到的 id
 */
public class PushRegistrationStore {

    private static final String PREFS_NAME = "push_registration";

    private static volatile PushRegistrationStore instance;

    private final SharedPreferences preferences;

    private PushRegistrationStore(Context context) {
        // The application context keeps the long-lived singleton from holding an Activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PushRegistrationStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PushRegistrationStore.class) {
                if (instance == null) {
                    instance = new PushRegistrationStore(context);
                }
            }
        }
        return instance;
    }

    public void saveRegId(int pushType, String regId) {
        // apply writes to disk in the background, but a later getRegId on this instance already
        // sees the new value.
        preferences.edit().putString(String.valueOf(pushType), regId).apply();
    }

    public String getRegId(int pushType) {
        // Returns null when no id was saved for that type.
        return preferences.getString(String.valueOf(pushType), null);
    }

    public void clear() {
        // Removes the ids of every push type.
        preferences.edit().clear().apply();
    }
}
