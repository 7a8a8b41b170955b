/*
 * Stores one integer count in a private SharedPreferences file, using the ad core's context when
 * none is given. After release, getCount returns 0 and setCount does nothing.
 */
package com.quavafen.stepaward.module.content.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;

public class SignPrefs {

    private static final String FILE_NAME = StringCipher.decode("");
    private static final String COUNT_KEY = StringCipher.decode("");
    private SharedPreferences prefs;

    public SignPrefs(Context context) {
        if (null == context) context = AdCoreHelper.getContext();
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);
    }

    public void release() {
        prefs = null;
    }

    public int getCount() {
        if (prefs != null) return prefs.getInt(COUNT_KEY, 0);
        return 0;
    }

    public void setCount(int count) {
        if (prefs != null) {
            // apply writes to disk in the background, while the in-memory value is updated at
            // once, so a read right after sees the new count.
            prefs.edit().putInt(COUNT_KEY, count).apply();
        }
    }
}
