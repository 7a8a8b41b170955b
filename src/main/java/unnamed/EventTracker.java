/*
 * Tracking contract whose implementations take events and flush them, while the static helpers
 * send a single event straight to the SensorsDataAPI shared instance.
 */
package unnamed;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zensaza.app.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点：静态方法直接交给神策；实现类负责缓存与批量上报
 */
public interface EventTracker {

    void track(String eventName, JSONObject payload);

    void flush();

    /**
     * Wraps the value under one fixed key; a JSONException is only printed and the event is still
     * sent.
     */
    static void track(String eventName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackWithParams(eventName, properties);
    }

    static void trackWithParams(String eventName, JSONObject params) {
        // Events without a name are dropped; a null params object is replaced by an empty one.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(eventName, params == null ? new JSONObject() : params);
    }
}
