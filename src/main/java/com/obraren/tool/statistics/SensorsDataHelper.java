/*
 * Wraps the Sensors Data analytics SDK. initSensors builds the SDK configuration from the
 * statistics service's server URL, registers profile and super properties, installs a track
 * callback and an event listener, and then turns on auto-tracking and install tracking. The public
 * helpers send single events or register single super properties through the shared SDK instance.
 * identifyUser loads server-controlled properties, which convertProperties and isValidKey
 * validate; rejected or truncated keys are collected in the static pendingErrors list and reported
 * as events two seconds after registration. initSensors has to run first, because it is the only
 * method that creates the shared instance with an application and options.
 */
package com.obraren.tool.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.router.RouteServiceManager;
import com.obraren.tool.utils.ChannelUtils;
import com.obraren.tool.utils.HandlerUtils;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.utils.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfigLoader;
import unnamed.ChannelUtil;
import unnamed.DeviceIdUtils;
import unnamed.AdPolicy;

public class SensorsDataHelper {

    /**
     * Preference key for the one-time flag that guards profileSetOnce in initSensors.
     */
    private static final String profileInitKey = StringCipher.decode("");
    private static final String installKey = StringCipher.decode("");

    private static final String TAG = SensorsDataHelper.class.getSimpleName();

    /**
     * Key and message pair describing a property that was rejected or truncated;
     * loadRemoteProperties later sends each one as an event.
     */
    public static class FailedProperty {
        public FailedProperty(String key, String message) {

            this.key = key;
            this.message = message;
        }

        private String key;
        private String message;

        public String getMessage() {
            return message;
        }

        public String getKey() {
            return key;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Shared by every call: convertProperties and isValidKey append to it, and the delayed task in
     * loadRemoteProperties reads it.
     */
    private static List<FailedProperty> pendingErrors = new ArrayList<>();

    public static void initSensors(final Application application, boolean autoTrack, boolean debug) {

        // ChannelUtils.isTestServer() picks the endpoint, so test builds report to the statistics
        // service's test URL instead of the production one.
        SAConfigOptions configOptions = new SAConfigOptions(
                ChannelUtils.isTestServer()?
                        RouteServiceManager.getInstance().getStatisticsService().getTestServerUrl():
                        RouteServiceManager.getInstance().getStatisticsService().getServerUrl());
        configOptions.enableHeatMap(true);
        configOptions.enableLog(debug);
        // Without autoTrack, collection starts disabled; identifyUser turns it back on through
        // enableDataCollect, so it can be called later once tracking is allowed.
        if (!autoTrack) {
            configOptions.disableDataCollect();
        }
        // This is the only place the shared instance is created with a context and options; every
        // later sharedInstance() call depends on it.
        SensorsDataAPI.sharedInstance(application, configOptions);
        // identifyUser runs only after the instance exists, because it calls sharedInstance()
        // itself.
        if (autoTrack) {
            identifyUser(application);
        }
        String channel = ChannelUtil.getChannel(application);
        try {
            JSONObject extraInfo = new JSONObject();
            extraInfo.put(StringCipher.decode(""), RouteServiceManager.getInstance().getStatisticsService().getAppId());
            extraInfo.put(StringCipher.decode(""), channel);
            extraInfo.put(StringCipher.decode(""),
                    AppUtils.getAppName());

            // The stored default of true makes the first launch set the profile once; writing
            // false afterwards makes later launches skip this block.
            if (SpUtils.getBoolean(profileInitKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(extraInfo);
                SpUtils.putBoolean(profileInitKey, false);
            }

            JSONObject superProperty = new JSONObject();
            superProperty.put(StringCipher.decode(""), RouteServiceManager.getInstance().getStatisticsService().getAppId());
            superProperty.put(StringCipher.decode(""), channel);
            // The value is true only when an access token is present; a null or empty token gives
            // false, and it is read once at init time.
            superProperty.put(StringCipher.decode(""),
                    TextUtils.isEmpty(ApiRequestFactory.getAccessToken())?
                            false : true);
            superProperty.put(StringCipher.decode(""), RouteServiceManager.getInstance().getToolConfigService().getPrdId());
            superProperty.put(StringCipher.decode(""), AdPolicy.getStatus());
            // The version code is registered twice under separate keys, here as a string and below
            // as a number.
            superProperty.put(StringCipher.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            superProperty.put(StringCipher.decode(""), channel);
            superProperty.put(StringCipher.decode(""), AppUtils.getAppVersionCode());
            superProperty.put(StringCipher.decode(""),306);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty);
        } catch (Exception e) {

        }
        // The callback runs for each tracked event and always returns true, so no event is
        // dropped; it serves only as a once-per-day hook.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {

            @Override
            public boolean onTrackEvent(String s, JSONObject jsonObject) {

                if (s.equals(StringCipher.decode("")) ||
                        s.equals(StringCipher.decode(""))) {

                    int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    // The default of 0 never equals a DAY_OF_YEAR value (1 to 366), so the first
                    // matching event after install always triggers the refresh.
                    int lastDayOfYear = SpUtils.getInt(StringCipher.decode(""), 0);

                    // Example: stored 45 and today 46 leads to a config refresh, a flush after 300
                    // ms, and 46 being stored, so later events that day skip this block.
                    if (today != lastDayOfYear) {

                        ConfigLoader.getInstance(application).refresh();
                        // The flush is posted rather than run inside the callback, so it can
                        // happen after the current event has been recorded.
                        HandlerUtils.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300);
                        SpUtils.putInt(StringCipher.decode(""),
                                Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }

        });
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {

            @Override
            public void resetAnonymousId() {

            }

            @Override
            public void trackEvent(JSONObject jsonObject) {

                try {

                    // getString throws when the field is missing; the catch below only prints it,
                    // so such events simply skip the flush.
                    if (jsonObject.getString(StringCipher.decode("")).equals(StringCipher.decode(""))) {

                        HandlerUtils.postDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

        });
        //开启logcat输出
        SensorsDataAPI.sharedInstance().enableLog(debug);
        //开启全埋点
        enableAutoTrack2();
        // Runs on every initSensors call.
        trackInstall();
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        SensorsDataAPI.sharedInstance().enableHeatMap();

    }

    /**
     * Enables automatic start, end and screen-view events plus fragment screen views; any
     * exception is printed and initialisation continues.
     */
    private static void enableAutoTrack2() {

        try {

            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            //开启 $AppStart 事件
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            //开启 $AppEnd 事件
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            //开启 $AppViewScreen 事件
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty name is dropped silently, and null properties become an empty object, so
     * track always receives a non-null JSONObject.
     */
    public static void trackEvent2(String eventName, JSONObject eventProperty) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (eventProperty == null) {
            eventProperty = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventName, eventProperty);
    }

    /**
     * A null WebView is ignored.
     */
    public static void trackWebView(WebView webView) {
        if (null != webView) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    /**
     * Sends one event with the value, the extra only when it is non-empty, and SDK_INT as a
     * string; a JSONException means nothing is tracked, because track is inside the try.
     */
    public static void trackStatusEvent(String value, String extra) {
        JSONObject eventProperty = new JSONObject();
        try {
            eventProperty.put(StringCipher.decode(""), value);
            if (!StringUtils.isEmpty(extra)) {
                eventProperty.put(StringCipher.decode(""), extra);
            }
            eventProperty.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringCipher.decode(""), eventProperty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a single boolean super property, so it is attached to every event tracked
     * afterwards.
     */
    public static void registerBooleanProperty(boolean value) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the fastjson map into an org.json object, keeping only valid keys whose values have
     * an accepted type. Overlong strings are truncated, and the truncated value is written back
     * into the caller's map. For example, a 9000-character value under an ordinary key becomes its
     * first 8191 characters plus a suffix and is recorded in pendingErrors.
     */
    private static JSONObject convertProperties(com.alibaba.fastjson.JSONObject properties) {
        JSONObject jsonObject = new JSONObject();
        // A null map yields an empty object, so the caller registers no properties.
        if (properties == null) {
            return jsonObject;
        }
        for (String key : properties.keySet()) {
            if (!isValidKey(key)) {
                continue;
            }
            try {
                Object o = properties.get(key);
                if ((o instanceof CharSequence) || (o instanceof Number) || (o instanceof JSONArray) || (o instanceof Boolean) || (o instanceof Date)) {
                    // One specific key is allowed 16382 characters, while every other key is
                    // limited to 8191.
                    if (StringCipher.decode("").equals(key)) {
                        if (o instanceof String) {
                            if (((String) o).length() > 16382) {
                                properties.put(key, (((String) o).substring(0, 16382) + StringCipher.decode("")));
                                pendingErrors.add(new FailedProperty(key, StringCipher.decode("") + key + StringCipher.decode("") + o.toString() + StringCipher.decode("")));
                            }
                        }
                    } else {
                        if (o instanceof String) {
                            if (((String) o).length() > 8191) {
                                properties.put(key, (((String) o).substring(0, 8191) + StringCipher.decode("")));
                                Logger.log(StringCipher.decode("") + key + StringCipher.decode("") + o.toString() + StringCipher.decode(""));
                                pendingErrors.add(new FailedProperty(key, StringCipher.decode("") + key + StringCipher.decode("") + o.toString() + StringCipher.decode("")));
                            }
                        }
                    }
                    // read back so that a truncated value is the one registered
                    jsonObject.put(key, properties.get(key));
                } else {
                    // Values of any other type, such as nested objects, are not copied. A null
                    // value also reaches this branch, where o.toString() throws and the catch
                    // below records a generic failure.
                    pendingErrors.add(new FailedProperty(key, StringCipher.decode("") + key + StringCipher.decode("") + o.toString() + StringCipher.decode("")));
                }
            } catch (Exception e) {
                pendingErrors.add(new FailedProperty(key, StringCipher.decode("") + key + StringCipher.decode("")));
            }
        }
        return jsonObject;
    }

    /**
     * Compiled once and matched case-insensitively against every incoming key.
     */
    private static final Pattern keyPattern = Pattern.compile(StringCipher.decode(""), Pattern.CASE_INSENSITIVE);

    /**
     * Returns false, and records the reason, for null or empty keys and for keys that do not match
     * keyPattern as a whole, because matches() tests the entire string.
     */
    private static boolean isValidKey(String key) {
        if ((key == null) || (key.length() < 1)) {
            pendingErrors.add(new FailedProperty(StringCipher.decode(""), StringCipher.decode("")));
            return false;
        }
        if (!keyPattern.matcher(key).matches()) {
            pendingErrors.add(new FailedProperty(key, StringCipher.decode("") + key + StringCipher.decode("")));
            return false;
        }
        return true;
    }

    public static void trackStateEvent(String value, String extra) {
        JSONObject eventProperty = new JSONObject();
        try {
            eventProperty.put(StringCipher.decode(""), value);
            if (!StringUtils.isEmpty(extra)) {
                eventProperty.put(StringCipher.decode(""), extra);
            }
            eventProperty.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringCipher.decode(""), eventProperty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the device id as the distinct id, re-enables collection that initSensors may have
     * disabled, and then fetches remote properties.
     */
    public static void identifyUser(Context context) {
        SensorsDataAPI.sharedInstance().identify(DeviceIdUtils.getDeviceId(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();
        loadRemoteProperties(context);
    }

    /**
     * Registers a single string super property for all later events.
     */
    public static void registerStringProperty(String value) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * track is outside the try, so the event is still sent through trackEvent2 with whatever
     * properties were added before a failure.
     */
    public static void trackPairEvent(String first, String second) {
        JSONObject eventProperty = new JSONObject();
        try {
            eventProperty.put(StringCipher.decode(""), first);
            eventProperty.put(StringCipher.decode(""), second);
            eventProperty.put(StringCipher.decode(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataHelper.trackEvent2(StringCipher.decode(""), eventProperty);
    }

    /**
     * 加载服务端控制的属性
     */
    private static void loadRemoteProperties(Context context) {

        // With a null context nothing is loaded and no remote properties are registered.
        if (null == context) {
            return;
        }

        ConfigLoader.getInstance(context.getApplicationContext()).loadProperties(new IResponse<com.alibaba.fastjson.JSONObject>() {

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // A failure is only logged, and pendingErrors is left as it is.
                Logger.log(StringCipher.decode("") + errorCode + StringCipher.decode("") + errorMsg);
            }

            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject data) {

                // convertProperties fills pendingErrors synchronously, before the delayed task
                // below reads it.
                SensorsDataAPI.sharedInstance().registerSuperProperties(convertProperties(data));
                // After a 2000 ms delay, one event is sent per FailedProperty; the same property
                // object is reused, and its two fields are overwritten on each pass.
                HandlerUtils.postDelayed(() -> {
                    try {
                        JSONObject eventProperty = new JSONObject();
                        for (FailedProperty failedProperty : pendingErrors) {
                            eventProperty.put(StringCipher.decode(""), failedProperty.getKey());
                            eventProperty.put(StringCipher.decode(""), failedProperty.getMessage());
                            trackEvent2(StringCipher.decode(""), eventProperty);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, 2000);
            }

        });

    }

    /**
     * 记录安装
     */
    private static void trackInstall() {

        // Records the installation under the event name from StringCipher.decode.
        SensorsDataAPI.sharedInstance().trackInstallation(StringCipher.decode(""));
    }
}
