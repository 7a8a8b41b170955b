/*
 * Builds analytics events: each public helper fills a fresh JSONObject with caller values or fixed
 * values, takes the property names and the event name from StringCipher.decode, and hands the
 * object to sendEvent. sendEvent drops calls whose event name is null or empty and forwards the
 * rest to SensorsDataAPI.sharedInstance().track. Two helpers instead go through
 * sendEventMaybeUpload with accurate set to true, which routes the event to StatisticsManager
 * rather than the Sensors SDK. registerSuperFlag is the one helper that registers a super property
 * instead of tracking an event. No state is kept between calls, so the helpers can run in any
 * order, and most of them catch and print every exception so a tracking failure does not reach the
 * caller.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields. Each call builds and discards its own property object,
 * so concurrent calls share nothing in this class.
 */
public class SensorsEventTracker {

    /**
     * Sends three caller strings and an int as four properties of one event, with the int stored
     * as a JSON number. A null string argument leaves its property out, because JSONObject.put
     * with a null value removes the key rather than storing null.
     */
    public static void trackStringsAndInt(String str1, String str2, String str3, int count) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), str1);
            properties.put(StringCipher.decode(""), str2);
            properties.put(StringCipher.decode(""), str3);
            properties.put(StringCipher.decode(""), count);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            // Any failure is printed here and swallowed, including one thrown by
            // StringCipher.decode or by the SDK inside sendEvent. The caller never sees it, and
            // the event is simply not recorded.
            e.printStackTrace();
        }
    }

    /**
     * Takes no arguments, so each call records the same event with the same single fixed property.
     */
    public static void trackDefaultEvent() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One caller string becomes the only property. With a null value the event still goes out with
     * no properties, because the put removes the key and sendEvent accepts an empty object.
     */
    public static void trackWithName(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), value);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The label is stored as given, with no trimming or empty check, so an empty label is sent as
     * an empty string value.
     */
    public static void trackWithLabel(String label) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), label);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts name before url. If both keys decode to the same name, the second put overwrites the
     * first and only url remains.
     */
    public static void trackTwoStrings(String name, String url) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), name);
            properties.put(StringCipher.decode(""), url);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mixes one fixed property, whose name and value both come from decode, with one caller
     * property, so every event carries the fixed pair alongside the value.
     */
    public static void trackWithDefaultKey(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), value);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every key and value is decoded, so the event content never varies between calls. A decode or
     * put failure drops the whole event rather than sending part of it.
     */
    public static void trackThreeConstants() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates with includeRange set to true, so both bounds are sent. No check orders them, so a
     * min above max is recorded as given. Example: ("a", "b", 1, 5) yields four properties holding
     * a, b, 1 and 5 under their decoded keys.
     */
    public static void trackWithRange(String name, String algorithm, int min, int max) {
        trackWithOptionalRange(name, algorithm, true, min, max);
    }

    /**
     * sendEvent is reached only after both fixed puts succeed, so a failure sends nothing rather
     * than a one-property event.
     */
    public static void trackTwoConstants() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not track an event. The flag is registered through registerSuperProperties, which the
     * Sensors SDK attaches to events tracked afterwards, so this must run before the events that
     * should carry it. Only JSONException is caught, so any other runtime exception from decode or
     * the SDK reaches the caller.
     */
    public static void registerSuperFlag(boolean analyticsEnabled) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), analyticsEnabled);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three caller strings are put in a fixed key order. Any null argument only omits its own key,
     * and the event is still sent.
     */
    public static void trackThreeStrings(String name, String status, String topic) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), name);
            properties.put(StringCipher.decode(""), status);
            properties.put(StringCipher.decode(""), topic);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the parameter name, key is stored as a value under a decoded property name and is
     * not used as a property name. trackKeyedString, by contrast, does use its key argument as the
     * name.
     */
    public static void trackStringPair(String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), key);
            properties.put(StringCipher.decode(""), value);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike its neighbours, the try covers only the puts. If one put fails, the stack trace is
     * printed and the event is still sent with whatever properties were added before the failure.
     * An exception from sendEvent itself reaches the caller.
     */
    public static void trackWithEmptyExtra(String name, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringCipher.decode(""), name);
            properties.put(StringCipher.decode(""), value);
            // The third property is always present as an empty string, never absent, in every
            // event from this method.
            properties.put(StringCipher.decode(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringCipher.decode(""), properties);
    }

    /**
     * Nothing checks the form of url. It is sent as plain text under a single decoded key.
     */
    public static void trackSingleProp(String url) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), url);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The property name comes from the caller. A null key makes put throw JSONException, which is
     * caught, so no event is sent at all.
     */
    public static void trackDynamicKey(String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored as a JSON boolean, not a string. Because a primitive cannot be null, this property is
     * present for both true and false.
     */
    public static void trackBoolean(boolean enabled) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), enabled);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no inputs, and nothing here deduplicates, so calling it twice records two identical
     * events.
     */
    public static void trackConstantPair() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole body is one try, so the event is sent only if every decode and put succeeds.
     */
    public static void trackConstantTriple() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as trackWithDefaultKey: the fixed pair is put first, then the
     * caller value. A null value therefore leaves only the fixed pair in the event.
     */
    public static void trackWithDefaultAndValue(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), value);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackConstantPairB() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the event name and its one property depend only on StringCipher.decode.
     */
    public static void trackConstantSingle() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts category, then action, each under its own decoded key. Neither value is validated or
     * trimmed.
     */
    public static void trackStringPairB(String category, String action) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), category);
            properties.put(StringCipher.decode(""), action);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts three caller strings in parameter order. rop and rop1 share a type, so swapping them at
     * a call site still compiles but records the values under the wrong keys.
     */
    public static void trackTripleB(String type, String rop, String rop1) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), type);
            properties.put(StringCipher.decode(""), rop);
            properties.put(StringCipher.decode(""), rop1);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes rop first and type second, the reverse of trackTripleB's order, so calls must follow
     * this signature rather than that one.
     */
    public static void trackPairC(String rop, String type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), rop);
            properties.put(StringCipher.decode(""), type);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts type, then activityEnter. A null for either drops only that key, and the event is still
     * sent.
     */
    public static void trackNewUserRedEnvelopType(String type, String activityEnter) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), type);
            properties.put(StringCipher.decode(""), activityEnter);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * false is sent as a value, not omitted, so both outcomes appear in the event.
     */
    public static void trackBooleanFlag(boolean dropped) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), dropped);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackConstantPairC() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared body for trackWithRange and trackPairE, and both record the same decoded event name.
     * name and algorithm are always put, while min and max are put only when includeRange is true,
     * so the -1 values passed by trackPairE are never sent. Example: trackPairE("t", "u") gives
     * two properties, while trackWithRange("t", "u", 0, 10) adds 0 and 10 as numbers.
     */
    private static void trackWithOptionalRange(String name, String algorithm, boolean includeRange, int min, int max) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), name);
            properties.put(StringCipher.decode(""), algorithm);
            if (includeRange) {
                properties.put(StringCipher.decode(""), min);
                properties.put(StringCipher.decode(""), max);
            }
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackConstantTripleB() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes value first and category second, unlike trackStringPairB, which takes category first.
     * Call sites must match this order.
     */
    public static void trackPairD(String value, String category) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), value);
            properties.put(StringCipher.decode(""), category);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackConstantTripleC() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackConstantSingleB() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isp is stored as a Long JSON number without conversion, and uuid is stored as a string.
     */
    public static void trackDuration(long isp, String uuid) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), isp);
            properties.put(StringCipher.decode(""), uuid);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mixes a boolean, which is always present, with a string that is left out of the event when
     * it is null.
     */
    public static void trackBooleanAndString(boolean feedback, String s) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), feedback);
            properties.put(StringCipher.decode(""), s);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackConstantTripleD() {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            properties.put(StringCipher.decode(""), StringCipher.decode(""));
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSingleE(String algorithm) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), algorithm);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common sink for the tracking helpers, except the two that pass accurate as true to
     * sendEventMaybeUpload. A null or empty event name returns without recording anything. A null
     * property object is replaced by an empty one, so the SDK always receives an object. No
     * exception is caught here, so failures propagate to the caller.
     */
    public static void sendEvent(String event, JSONObject properties) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        JSONObject finalProps = properties == null ? new JSONObject() : properties;
        SensorsDataAPI.sharedInstance().track(event, finalProps);
    }

    /**
     * The parameter named event is stored as a property value here. The event name is decoded
     * separately.
     */
    public static void trackSingleF(String event) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), event);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackBooleanG(boolean fallback) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), fallback);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackSingleG(String status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), status);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses trackWithOptionalRange with includeRange set to false, so title and url are the only
     * properties, stored under the same keys and event name that trackWithRange uses.
     */
    public static void trackPairE(String title, String url) {
        trackWithOptionalRange(title, url, false, -1, -1);
    }

    /**
     * Like trackDynamicKey, the key comes from the caller. The event goes through
     * sendEventMaybeUpload with accurate set to true, so it reaches StatisticsManager and not
     * SensorsDataAPI.track. A null key throws inside put, and the event is dropped.
     */
    public static void trackBooleanKeyed(String key, boolean value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            sendEventMaybeUpload(StringCipher.decode(""), properties, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike trackBooleanKeyed, this path uses sendEvent, so a keyed property of the same kind
     * lands in the Sensors SDK instead of StatisticsManager.
     */
    public static void trackKeyedString(String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackBooleanH(boolean visible) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), visible);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts category, action and type in that order. All three are Strings, so argument order at
     * the call site decides which key each value lands under.
     */
    public static void trackTripleC(String category, String action, String type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), category);
            properties.put(StringCipher.decode(""), action);
            properties.put(StringCipher.decode(""), type);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One of the two helpers routed to StatisticsManager. Because accurate is fixed at true, the
     * sendEvent branch of sendEventMaybeUpload is never taken from here.
     */
    public static void trackSingleUploaded(String method) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), method);
            sendEventMaybeUpload(StringCipher.decode(""), properties, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same kind of argument as trackSingleUploaded but sends it through sendEvent to the
     * Sensors SDK.
     */
    public static void trackSingleI(String method) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), method);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type is stored as an int JSON number, and name is omitted when it is null.
     */
    public static void trackStringInt(String name, int type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), name);
            properties.put(StringCipher.decode(""), type);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPairF(String title, String stepName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringCipher.decode(""), title);
            properties.put(StringCipher.decode(""), stepName);
            sendEvent(StringCipher.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the sink. With accurate set to true, the event goes to the StatisticsManager
     * instance obtained with the application from Utils.getApp(); otherwise it falls through to
     * sendEvent. The empty-name check and the null-properties replacement run first, so neither
     * sink sees a blank event name or a null object.
     */
    public static void sendEventMaybeUpload(String event, JSONObject properties, boolean accurate) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        if (accurate) {
            StatisticsManager.getInstance(Utils.getApp()).trackEvent(event, properties);
        } else {
            sendEvent(event, properties);
        }
    }
}
