/*
 * Builds a stats event record and turns it into JSON. of() maps an AdEventData to an "ad" event,
 * building its info fields from the ad data and its ext fields from the event's extra params
 * merged with ParamStore values. create() sets the fields as given. The event time and the debug
 * info are captured by field initializers when the object is built. toJson puts all fields plus
 * SdkInfo.getSdkInfo() into one object. Errors are swallowed, so a partly filled object can come
 * back.
 */
package unnamed;

import com.bytedance.applog.AppLog;

import java.util.Map;

import org.json.JSONObject;

public final class StatsEvent {
    private String eventId;
    private String eventType;
    private JSONObject eventInfo;
    private JSONObject eventExt;
    private JSONObject userInfo;

    /**
     * Holds the construction time in milliseconds as a string, so it records when create ran, not
     * when toJson is called.
     */
    private String eventTime = "" + System.currentTimeMillis();
    private JSONObject debugInfo = buildDebugInfo();


    private StatsEvent() {}

    /**
     * The extra params go in first and the ParamStore values second, so a key in both keeps the
     * ParamStore value. An exception stops only the loop it happens in; the other loop still runs.
     */
    private static JSONObject buildEventExt(AdEventData event) {
        final Map<String, Object> extraInfo = event.getExtraParams();

        Map<String, Object> params = ParamStore.getValues();
        JSONObject extJson = new JSONObject();
        try {
            if (extraInfo != null && extraInfo.size() > 0) {
                for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                    extJson.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }

        try {
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    extJson.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
        }
        return extJson;
    }

    public static StatsEvent of(AdEventData event) {
        // userInfo is null here, and org.json's put drops a key whose value is null, so
        // "user_info" is missing from this event's JSON.
        return create(event.getEventId(), "ad", buildEventInfo(event), buildEventExt(event), null);
    }

    public static StatsEvent create(String eventId, String eventType, JSONObject eventInfo, JSONObject eventExt, JSONObject userInfo) {
        StatsEvent e = new StatsEvent();
        e.eventId = eventId;
        e.eventType = eventType;
        e.eventInfo = eventInfo;
        e.eventExt = eventExt;
        e.userInfo = userInfo;
        return e;
    }

    private static JSONObject buildEventInfo(AdEventData event) {
        JSONObject json = new JSONObject();
        try {
            json.put("statisticssdk_ad_id", event.getAdId());
            json.put("ad_placement_id", event.getPlacementId());
            json.put("ad_operate", event.getAdOperate() == null ? "" : event.getAdOperate());
            json.put("ad_type", event.getAdType());
            json.put("ad_resource_type", event.getResourceType());
            json.put("ad_adn", event.getAdn() == null ? "" : event.getAdn());
            // A null flag becomes "", true becomes 1 and false becomes 0.
            json.put("if_price", event.getIfPrice() == null ? "" : event.getIfPrice() ? 1 : 0);
            json.put("ad_price", event.getPrice());
            json.put("ad_union_type", event.getUnionType() == null ? "" : event.getUnionType());
            json.put("ad_third_sdk_version", event.getThirdSdkVersion());
            json.put("statisticssdk_first_channel", (event.getFirstChannel() != null) ? event.getFirstChannel() : "");
            json.put("statisticssdk_second_channel", event.getSecondChannel());
        } catch (Exception e) {
        }
        StatsLog.log("UROIStatsSdk", "onAdEvent", json);
        return json;
    }

    /**
     * Runs as a field initializer, so every instance reads the debug flag and both aids once, when
     * it is built.
     */
    private JSONObject buildDebugInfo() {
        JSONObject debugInfo = new JSONObject();
        try {
            debugInfo.put("is_debug", DebugState.isDebug() ? 1 : 0);
            debugInfo.put("self_aid", StatsConstants.SELF_AID);
            debugInfo.put("host_aid", AppLog.getAid());
        } catch (Throwable e) {
        }

        return debugInfo;
    }

    /**
     * app_info is fetched on every call rather than stored with the event.
     */
    public JSONObject toJson() {
        JSONObject js = new JSONObject();
        try {
            js.put("event_id_cp", this.eventId);
            js.put("event_type", this.eventType);
            js.put("event_info", this.eventInfo);
            js.put("event_ext", this.eventExt);
            js.put("user_info", this.userInfo);
            js.put("event_time", this.eventTime);
            js.put("debug_info", this.debugInfo);
            js.put("app_info", SdkInfo.getSdkInfo());
        } catch (Throwable e) {
        }
        return js;
    }
}
