/*
 * Process-wide store that keeps one BasicInfo as a JSON string in private SharedPreferences. The
 * store is created lazily under a class lock. save serializes with fastjson and writes
 * asynchronously through apply. load and isEmpty read the raw value and treat the store as holding
 * data only when that value is a String.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.gmiles.drinkcounter.bean.BasicInfo;
import com.zensaza.app.StringCipher;

public class BasicInfoStore {

    private static BasicInfoStore instance;
    private final SharedPreferences prefs;
    private final String key = StringCipher.decode("");

    private BasicInfoStore(Context context) {
        prefs = context.getSharedPreferences(StringCipher.decode(""), Context.MODE_PRIVATE);
    }

    public static synchronized BasicInfoStore getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an Activity.
            instance = new BasicInfoStore(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isEmpty() {
        return !(prefs.getAll().get(key) instanceof String);
    }

    public BasicInfo load() {
        // Another value may stand under the same key (hidden keys can coincide): only a String is ours.
        Object json = prefs.getAll().get(key);
        return json instanceof String ? JSON.parseObject((String) json, BasicInfo.class) : null;
    }

    public void save(BasicInfo basicInfo) {
        prefs.edit().putString(key, JSON.toJSONString(basicInfo)).apply();
    }
}
