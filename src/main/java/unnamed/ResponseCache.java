/*
 * Singleton over one private SharedPreferences file that keeps a single JSON string under a fixed
 * key, overwriting the previous value on each put.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensaza.app.StringCipher;

/**
 * 保存最近一次接口响应，供下次启动时先用
 */
public class ResponseCache {

    private static volatile ResponseCache instance;

    private final SharedPreferences prefs;

    private ResponseCache(Context context) {
        // Uses the application context so the singleton does not keep an Activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);
    }

    public static ResponseCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ResponseCache.class) {
                if (instance == null) {
                    instance = new ResponseCache(context);
                }
            }
        }
        return instance;
    }

    public void put(String json) {
        // apply writes asynchronously, so put returns before the value reaches disk.
        prefs.edit().putString(StringCipher.decode(""), json).apply();
    }
}
