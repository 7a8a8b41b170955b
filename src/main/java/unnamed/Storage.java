/*
 * Per-appId string store backed by SharedPreferences files named "storage_" plus the appId. While
 * paused, putAll merges values into an in-memory pending map instead of writing them, and
 * getString checks that map first so callers still see the values. resume writes each appId's
 * pending values and then empties the map. Every public method synchronizes on the instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 appId 分文件的键值存储，暂停期间的写入在恢复时落盘
 */
public class Storage {
    private final Context context;
    private final Map<String, Map<String, String>> pending = new HashMap<>();
    private boolean paused;

    public Storage(Context context) {
        // Prefers the application context so the store does not keep a passed Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences prefs(String appId) {
        return context.getSharedPreferences("storage_" + appId, Context.MODE_PRIVATE);
    }

    public synchronized String getString(String appId, String key, String defaultValue) {
        Map<String, String> values = pending.get(appId);
        // Uses containsKey rather than a null check, so a pending null value is returned as null
        // instead of falling back to the file.
        if (values != null && values.containsKey(key)) {
            return values.get(key);
        }
        return prefs(appId).getString(key, defaultValue);
    }

    public synchronized void putAll(String appId, Map<String, String> values) {
        if (paused) {
            Map<String, String> held = pending.get(appId);
            if (held == null) {
                held = new HashMap<>();
                pending.put(appId, held);
            }
            // A later put for the same key overwrites an earlier one, so only the last value for
            // each key reaches disk on resume.
            held.putAll(values);
            return;
        }
        write(appId, values);
    }

    private void write(String appId, Map<String, String> values) {
        SharedPreferences.Editor editor = prefs(appId).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously,
        // reporting no result.
        editor.apply();
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        for (Map.Entry<String, Map<String, String>> entry : pending.entrySet()) {
            write(entry.getKey(), entry.getValue());
        }
        pending.clear();
    }
}
