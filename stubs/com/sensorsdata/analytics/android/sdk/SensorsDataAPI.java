// Stand-in for the Sensors Analytics SDK: keeps the tracked events and properties in memory and logs them.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {

    private static final String TAG = "SA.SensorsDataAPI";
    private static volatile SensorsDataAPI sInstance;

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN
    }

    private final List<JSONObject> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<SAEventListener> eventListeners = new ArrayList<>();
    private final List<AutoTrackEventType> autoTrackEventTypes = new ArrayList<>();
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private SAConfigOptions configOptions;
    private String distinctId;
    private boolean logEnabled;
    private boolean dataCollectEnabled = true;

    public static SensorsDataAPI sharedInstance(Context context, SAConfigOptions configOptions) {
        SensorsDataAPI api = sharedInstance();
        api.configOptions = configOptions;
        if (configOptions != null) {
            api.logEnabled = configOptions.isLogEnabled();
            api.dataCollectEnabled = configOptions.isDataCollectEnabled();
        }
        return api;
    }

    public static SensorsDataAPI sharedInstance() {
        if (sInstance == null) {
            synchronized (SensorsDataAPI.class) {
                if (sInstance == null) {
                    sInstance = new SensorsDataAPI();
                }
            }
        }
        return sInstance;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject merged = new JSONObject();
        try {
            copy(superProperties, merged);
            if (properties != null) {
                copy(properties, merged);
            }
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, merged)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            event.put("time", System.currentTimeMillis());
            event.put("properties", merged);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        if (dataCollectEnabled) {
            events.add(event);
        }
        if (logEnabled) {
            Log.i(TAG, "track: " + event);
        }
        for (SAEventListener listener : new ArrayList<>(eventListeners)) {
            listener.trackEvent(event);
        }
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            copy(properties, superProperties);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.get(key));
                } catch (JSONException e) {
                    Log.w(TAG, e);
                }
            }
        }
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener listener : new ArrayList<>(eventListeners)) {
            listener.identify();
        }
    }

    public void trackInstallation(String eventName) {
        track(eventName, null);
    }

    /**
     * This only logs how many events are kept, while the real SDK sends its queued events to the
     * server; here they stay in the list that getKeptEvents reads.
     */
    public synchronized void flush() {
        if (logEnabled) {
            Log.i(TAG, "flush: " + events.size() + " events kept");
        }
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        this.trackEventCallBack = callBack;
    }

    public void addEventListener(SAEventListener listener) {
        if (listener != null) {
            eventListeners.add(listener);
        }
    }

    public void enableLog(boolean enable) {
        this.logEnabled = enable;
    }

    public void enableDataCollect() {
        this.dataCollectEnabled = true;
    }

    /**
     * The types are only stored, so no start, end or view event is tracked for them, unlike the
     * real SDK.
     */
    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        if (eventTypeList != null) {
            autoTrackEventTypes.addAll(eventTypeList);
        }
    }

    /**
     * This and the three methods below have empty bodies, so they switch nothing on, while the
     * real SDK enables the named feature.
     */
    public void trackFragmentAppViewScreen() {
    }

    public void enableReactNativeAutoTrack() {
    }

    public void enableHeatMap() {
    }

    public void showUpX5WebView(Object x5WebView, boolean enableVerify) {
    }

    /** The events kept so far, oldest first. */
    public synchronized List<JSONObject> getKeptEvents() {
        return new ArrayList<>(events);
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }
}
