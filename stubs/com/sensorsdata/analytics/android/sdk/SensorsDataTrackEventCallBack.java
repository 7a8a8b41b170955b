// Stand-in for the Sensors Analytics SDK: asked before an event is kept; false drops it.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {

    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
