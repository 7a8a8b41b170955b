/*
 * Builds one analytics event step by step and sends it through SensorsDataAPI. newRequest fixes
 * the event name, put gathers properties into a single JSONObject, config attaches a resource
 * slot, and request23 sends the event. Because all properties share one JSONObject, a repeated key
 * keeps its last value.
 */
package com.obraren.content.network.stat;

import com.obraren.content.model.ContentConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内容模块的埋点：newRequest(事件).config(资源位).put(属性).request23() 上报
 */
public class ContentStatistics {
    private final String event;
    private final JSONObject properties = new JSONObject();
    private ContentConfig config;

    private ContentStatistics(String event) {
        this.event = event;
    }

    public static ContentStatistics newRequest(String event) {
        return new ContentStatistics(event);
    }

    public ContentStatistics config(ContentConfig config) {
        this.config = config;
        return this;
    }

    public ContentStatistics put(String key, Object value) {
        try {
            // With org.json on Android, a null value removes the key, while a null key or a NaN or
            // infinite number raises JSONException. That exception is printed, the value is
            // dropped and the chain continues.
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void request23() {
        if (config != null) {
            // Config values are added at send time, so they overwrite any source_id or promote_id
            // put earlier. A null config adds neither key.
            put("source_id", config.sourceId).put("promote_id", config.promoteId);
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
