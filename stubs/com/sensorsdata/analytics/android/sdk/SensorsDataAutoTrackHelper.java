// Stand-in for the Sensors Analytics SDK: auto-track hooks; a click or tab change is kept as an event.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                properties.put("$element_id", view.getId());
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        SensorsDataAPI.sharedInstance().track("$AppClick", null);
    }

    // The page load itself is done by the caller; the SDK only hooks its H5 bridge here.
    public static void loadUrl2(View webView, String url, Map<String, String> headers) {
    }

    public static void loadUrl2(View webView, String url) {
    }
}
