/*
 * Builds and sends analytics events for ad requests, shows, clicks and other ad activity through
 * one shared instance. Public track methods pass their inputs to buildEvent, which puts ids,
 * position, app, interval, request origin, caller extras, the current city and stored show and
 * click counts into one JSONObject. upload then maps the numeric event type to an event name,
 * moves the entries of one nested object up to the top level, and hands the result to
 * ThirdPartyStatistics. uploadRaw skips this path and reports through EventUploader instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zensaza.app.StringDecoder;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.quavafen.stepaward.module.lauch.statistics.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据统计
 *
 */
public class AdEventTracker {

    /**
     * Application context captured on first construction; buildEvent reads the show and click
     * counts with it and upload passes it to ThirdPartyStatistics.
     */
    private Context context;

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed tracker
     * published by another thread.
     */
    private static volatile AdEventTracker instance;
    /**
     * Used only by uploadRaw, which reports through this uploader rather than through buildEvent
     * and upload.
     */
    private EventUploader uploader;

    private AdEventTracker(Context context) {
        // Keeping the application context rather than the caller's context stops the long-lived
        // singleton from holding an Activity.
        this.context = context.getApplicationContext();
        uploader = new EventUploader(context.getApplicationContext());
    }

    /**
     * Shorthand for buildEvent with no addInfo map; every track method except the two Extra
     * variants comes through here.
     */
    private void track(String adId, String positionId, String app, int intervalDay, int type, SceneAdRequest adRequest, Map<String, Object> extra) {
        buildEvent(adId, positionId, app, intervalDay, type, adRequest, extra, null);
    }

    /**
     * Double-checked locking: only the first call creates the tracker, so the context passed on
     * later calls is ignored.
     */
    public static AdEventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventTracker.class) {
                if (instance == null) {
                    instance = new AdEventTracker(context);
                }
            }
        }
        return instance;
    }

    private void buildEvent(String adId, String positionId, String app, int intervalDay, int type, SceneAdRequest sceneAdRequest, Map<String, Object> extra,
                            Map<String, Object> addInfo) {
        JSONObject object = new JSONObject();
        // Falls back to -1 when adId is not an integer, so "1024" is sent as 1024, while "abc" or
        // null is sent as -1.
        int parseInt = -1;
        try {
            parseInt = Integer.parseInt(adId);
        } catch (Exception e) {
        }
        try {
            object.put(StringDecoder.decode(""), parseInt);
            object.put(StringDecoder.decode(""), positionId);
            object.put(StringDecoder.decode(""), type);
            object.put(StringDecoder.decode(""), app);
            // A non-positive interval is sent as an empty string rather than as "0", so 3 becomes
            // "3" and 0 becomes "".
            object.put(StringDecoder.decode(""), intervalDay > 0 ? String.valueOf(intervalDay) : "");
            // The value is one of two decoded strings, chosen by whether positionId equals a
            // decoded constant.
            object.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(positionId, StringDecoder.decode("")) ? "" : ""));
            // Entrance and source are only added when a request is given; trackAdLoad,
            // trackAdClick, trackAdOther and trackCustom pass null.
            if (sceneAdRequest != null) {
                object.put(StringDecoder.decode(""), sceneAdRequest.getActivityEntrance());
                object.put(StringDecoder.decode(""), sceneAdRequest.getActivitySource());
            }
            // Extras are put after the fixed fields, so an extra whose key matches a fixed field
            // replaces that field's value.
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    object.put(entry.getKey(), entry.getValue());
                }
            }
            // A caller's addInfo map is written into directly, so after the call it also holds the
            // city entry.
            if (addInfo == null) {
                addInfo = new HashMap<>();
            }
            addInfo.put(StringDecoder.decode(""), ModuleService.getService(ISdkConfigService.class).getCity());

            // addInfo is nested as a single JSON object under one key rather than merged into the
            // top level.
            JSONObject configJsonObject = new JSONObject(addInfo);
            object.put(StringDecoder.decode(""), configJsonObject);
            ISdkConfigService iSdkConfigService = ModuleService.getService(ISdkConfigService.class);
            int adShowTimes = iSdkConfigService.getAdShowTimes(context);
            // Show and click counts are put only when positive, so a zero count leaves its key out
            // of the payload entirely.
            if (adShowTimes > 0) {
                object.put(StringDecoder.decode(""), adShowTimes);
            }
            int adClickTimes = iSdkConfigService.getAdClickTimes(context);
            if (adClickTimes > 0) {
                object.put(StringDecoder.decode(""), adClickTimes);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        upload(object, type);
    }

    private void upload(@NonNull JSONObject jSONObject, int eventType) {
        // Stays empty for any type with no case below, such as the 2 that trackAdLoad passes.
        String event = "";

        switch (eventType) {
            case 0:
                event = StringDecoder.decode("");
                break;
            case 1:
                event = StringDecoder.decode("");
                break;
            case 3:
                event = StringDecoder.decode("");
                break;
            case 4:
                event = StringDecoder.decode("");
                break;
            case 5:
                event = StringDecoder.decode("");
                break;
        }

        // With no event name nothing is sent and the built payload is dropped.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // If the payload holds an object under this key, that object is removed and its entries
        // are copied to the top level, replacing any top-level entry with the same name.
        JSONObject jsonObject = jSONObject.optJSONObject(StringDecoder.decode(""));
        if (jsonObject != null) {
            jSONObject.remove(StringDecoder.decode(""));
            try {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject.put(next, jsonObject.opt(next));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        new ThirdPartyStatistics().execUpload(context, event, jSONObject);
    }

    /**
     * Type 5 with a fixed decoded position id and no request, so no entrance or source fields are
     * sent.
     */
    public void trackCustom(String adId, String app, int intervalDay, Map<String, Object> extra) {
        track(adId, StringDecoder.decode(""), app, intervalDay, 5, null, extra);
    }

    /**
     * Type 1; the ad id is taken from the request's product id and parsed by buildEvent.
     */
    public void trackAdShow(SceneAdRequest sceneAdRequest, String adSource, String app, int intervalDay, Map<String, Object> extra) {
        track(sceneAdRequest.getAdProductId(), adSource, app, intervalDay, 1, sceneAdRequest, extra);
    }

    public void trackAdRequest(SceneAdRequest sceneAdRequest, String adSource, String app, int intervalDay, Map<String, Object> extra) {
        track(sceneAdRequest.getAdProductId(), adSource, app, intervalDay, 0, sceneAdRequest, extra);
    }

    /**
     * Same as trackAdShow but calls buildEvent directly, so the caller's addInfo map is nested
     * into the payload and gains the city entry.
     */
    public void trackAdShowExtra(SceneAdRequest sceneAdRequest, String adSource, String app, int intervalDay, Map<String, Object> extra, Map<String, Object> addInfo) {
        buildEvent(sceneAdRequest.getAdProductId(), adSource, app, intervalDay, 1, sceneAdRequest, extra, addInfo);
    }

    public void trackAdLoad(String adId, String adSource, String app, int intervalDay, Map<String, Object> extra) {
        track(adId, adSource, app, intervalDay, 2, null, extra);
    }

    public void trackAdClick(String adId, String adSource, String app, int intervalDay, Map<String, Object> extra) {
        track(adId, adSource, app, intervalDay, 4, null, extra);
    }

    /**
     * Sends an event directly through EventUploader; none of the buildEvent fields, the city, or
     * the show and click counts are added, and the result is only logged.
     */
    public void uploadRaw(int adId, String adSource, String app, String adType, String eventName) {
        uploader.reportEvent(
                adId,
                adSource,
                app,
                adType,
                eventName,
                response -> LogUtils.logd(null, StringDecoder.decode("")),
                error -> LogUtils.loge(null, StringDecoder.decode("") + "" + error.getMessage())
        );
    }

    /**
     * Arguments shift position here: adType becomes the position id, eventName the app, and
     * adCount the interval value, all sent as type 3.
     */
    public void trackAdOther(String ad, String adType, String eventName, int adCount, Map<String, Object> extra) {
        track(ad, adType, eventName, adCount, 3, null, extra);
    }

    /**
     * Request counterpart of trackAdShowExtra, sent as type 0 with the caller's addInfo nested and
     * given the city.
     */
    public void trackAdRequestExtra(SceneAdRequest sceneAdRequest, String adSource, String app, int intervalDay, Map<String, Object> extra, Map<String, Object> addInfo) {
        buildEvent(sceneAdRequest.getAdProductId(), adSource, app, intervalDay, 0, sceneAdRequest, extra, addInfo);
    }
}
