/*
 * Keeps a JSONObject of properties fetched from the network and mirrors it in private
 * SharedPreferences so it survives restarts. The constructor restores the stored JSON, and
 * getProperties returns it or an empty object. loadProperties fetches a new copy, replaces both
 * the memory and disk copies when the result is non-null, and then notifies the optional callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

/**
 * 服务端控制的用户属性：拉取后保存，供埋点与策略读取
 */
public class ConfigLoader {

    private static final String SP_NAME = StringCipher.decode("");
    private static final String KEY_PROPERTIES = StringCipher.decode("");

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ConfigLoader instance;

    private final SharedPreferences preferences;

    private JSONObject properties;

    private ConfigLoader(Context context) {
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        try {
            // Stored JSON that fails to parse leaves properties null, so callers get an empty
            // object instead.
            properties = JSON.parseObject(preferences.getString(KEY_PROPERTIES, null));
        } catch (Exception e) {
            properties = null;
        }
    }

    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public JSONObject getProperties() {
        // A new empty object is returned on each call while properties is null, so changes made to
        // it are not kept.
        return properties != null ? properties : new JSONObject();
    }

    public void refresh() {
        // A reload with no callback; the outcome is seen only through later getProperties calls.
        loadProperties(null);
    }

    public void loadProperties(final IResponse<JSONObject> response) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // A null payload keeps the previous properties but is still passed to the
                        // callback.
                        if (data != null) {
                            properties = data;
                            preferences.edit().putString(KEY_PROPERTIES, data.toJSONString()).apply();
                        }
                        if (response != null) {
                            response.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (response != null) {
                            response.onFailure(code, msg);
                        }
                    }
                });
    }
}
