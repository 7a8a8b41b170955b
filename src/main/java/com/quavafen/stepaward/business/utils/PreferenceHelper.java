/*
 * Lazy singleton over the app's default SharedPreferences that batches writes. Put calls stage
 * values on one shared Editor. Nothing is saved until apply commits the batch and drops the
 * editor, so the next put starts a fresh batch. Reads go straight to the preferences, so a value
 * that has been put but not yet applied is not visible through getBoolean or getInt.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用默认 SharedPreferences 的读写，写入后调用 apply() 提交
 */
public class PreferenceHelper {
    /**
     * volatile makes the double-checked setup in getInstance publish a fully built instance.
     */
    private static volatile PreferenceHelper sInstance;
    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceHelper(Context context) {
        // Keeps only the application context, so the singleton does not hold an Activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static PreferenceHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PreferenceHelper.class) {
                if (sInstance == null) {
                    // Only the first caller's context is used; later contexts are ignored.
                    sInstance = new PreferenceHelper(context);
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences.Editor editor() {
        // Created on first use and reused until apply.
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public synchronized void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public synchronized void putInt(String key, int value) {
        editor().putInt(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            // Cleared so that later puts open a new Editor rather than reusing the one just
            // applied.
            editor = null;
        }
    }
}
