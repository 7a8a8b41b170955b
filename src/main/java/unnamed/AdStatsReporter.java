/*
 * Builds JSON records for ad lifecycle events from statistics beans and sends them through one
 * lazily created instance. The events include requests, load failures, impressions, clicks,
 * closes, rewards, cache use and strategy config. Each static report method fills a JSONObject
 * through fillPositionFields, fillAdFields or fillEventFields, adds its own fields, merges any
 * extra event data from the bean, then calls upload or track. Both of those wrap the properties in
 * a payload. The payload copies a fixed map of device and app parameters computed once in the
 * constructor, adds per-event network type, city and timestamp, and goes to AdController. upload
 * also hands two particular event names to ThirdPartyStatistics.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.controller.AdController;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdConfigManager;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.ReportBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsEventBean;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyStatistics;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据文仓
 */
public class AdStatsReporter {
    /**
     * Log tag for the debug output of payloads and of load-failure records that are logged instead
     * of uploaded.
     */
    public static String TAG = StringCipher.decode("");
    /**
     * Maps an ad error code to the message text that lets a filtered load failure in
     * reportAdLoadFailure be uploaded; only isIgnoredError reads it. One stored string may hold
     * several alternatives joined by a separator, and an empty one accepts any message for that
     * code.
     */
    private static final Map<Integer, String> errorCodeMessages = new HashMap<>();
    /**
     * Device and app fields shared by every payload, built once in the constructor and wrapped
     * unmodifiable, so buildPayload copies it rather than writing into it. Values such as screen
     * size and app version reflect the moment the instance was first created.
     */
    private final Map<String, Object> commonParams;

    static {
        // Each code holds one entry, so putting the same code twice would replace the earlier
        // message rather than add an alternative; alternatives belong inside one string, which
        // isIgnoredError splits.
        errorCodeMessages.put(310001, StringCipher.decode(""));
        errorCodeMessages.put(40021, StringCipher.decode(""));
        errorCodeMessages.put(40006, StringCipher.decode(""));
        errorCodeMessages.put(40004, StringCipher.decode(""));
        errorCodeMessages.put(40003, StringCipher.decode(""));
        errorCodeMessages.put(20001, StringCipher.decode(""));
        errorCodeMessages.put(6000, StringCipher.decode(""));
        errorCodeMessages.put(5004, StringCipher.decode(""));
        // Code 200 is stored with an empty literal, which isIgnoredError treats as matching every
        // message for that code.
        errorCodeMessages.put(200, "");
    }

    /**
     * Serializes the bean with fastjson, applying a BeanFieldFilter built from the bean's runtime
     * class, then reparses the text into an org.json object so it can go through upload. A null
     * bean throws at getClass before anything is sent.
     */
    public static void reportBean(ReportBean bean) {
        String jsonString = JSON.toJSONString(bean, new BeanFieldFilter(bean.getClass()), new SerializerFeature[0]);
        try {
            // If the fastjson output cannot be parsed by org.json, the exception is printed and
            // nothing is uploaded.
            JSONObject object = new JSONObject(jsonString);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends through track rather than upload, so this record is never passed to
     * ThirdPartyStatistics. The bean is used without a null check.
     */
    public static void reportAdEvent(StatisticsEventBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            fillEventFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getEventType());
            jsonObject.put(StringCipher.decode(""), bean.getEventValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // track runs outside the try, so if a put fails midway the fields set so far are still
        // sent.
        AdStatsReporter.getInstance().track(StringCipher.decode(""), jsonObject);
    }

    /**
     * Records an ad request with its start, finish and duration plus the caller's sourceNum; a
     * null bean returns without sending anything.
     */
    public static void reportAdRequest(StatisticsAdBean bean, int sourceNum) {
        if (bean == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());
            jsonObject.put(StringCipher.decode(""), sourceNum);
            // Runs after every fixed field has been set, so the bean's extra event data is merged
            // into a complete record.
            appendEventData(jsonObject, bean);
            // upload sits inside the try, so a JSONException from a put skips the upload entirely,
            // unlike the track-based methods where the partial record is still sent.
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds request count, time and take to the common event fields and sends with track; the bean
     * must be non-null.
     */
    public static void reportAdTiming(StatisticsEventBean bean) {
        JSONObject json = new JSONObject();
        try {

            fillEventFields(bean, json);

            json.put(StringCipher.decode(""), bean.getRequestCount());
            json.put(StringCipher.decode(""), bean.getRequestTime());
            json.put(StringCipher.decode(""), bean.getRequestTake());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even when a put above failed, carrying whatever fields were filled before the
        // failure.
        AdStatsReporter.getInstance().track(StringCipher.decode(""), json);
    }

    /**
     * Click record: shared ad fields, unit request number and type, timing, optional ad-pool
     * position, click duration and whether the ad led to an install.
     */
    public static void reportAdClick(StatisticsAdBean bean) {
        if (bean == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());

            // The ad-pool position id is optional; a null value leaves the key out of the record.
            if (bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }

            jsonObject.put(StringCipher.decode(""), bean.getAdClickTake());
            jsonObject.put(StringCipher.decode(""), bean.isInstall());
            appendEventData(jsonObject, bean);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses only the position fields, not fillAdFields, then adds strategy, crowd, module and
     * config-result fields. The bean is dereferenced without a null check, so callers must pass a
     * non-null bean.
     */
    public static void reportStrategyConfig(StatisticsAdBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {

            fillPositionFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), bean.getStgType());
            jsonObject.put(StringCipher.decode(""), bean.getStgId());
            jsonObject.put(StringCipher.decode(""), bean.getStgName());
            jsonObject.put(StringCipher.decode(""), bean.getCrowdId());
            jsonObject.put(StringCipher.decode(""), bean.getAdModule());
            jsonObject.put(StringCipher.decode(""), bean.getAdModuleName());
            jsonObject.put(StringCipher.decode(""), bean.getConfigResultCode());
            jsonObject.put(StringCipher.decode(""), bean.getConfigResultMessage());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());
            jsonObject.put(StringCipher.decode(""), bean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Merge and upload run after the try, so a failed put still sends the partial record.
        appendEventData(jsonObject, bean);
        AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
    }

    /**
     * Sends only the shared ad fields plus event data; fillAdFields catches its own JSONException,
     * so no try is needed here.
     */
    public static void reportAdBase(StatisticsAdBean bean) {
        if (bean == null) return;

        JSONObject jsonObject = new JSONObject();
        fillAdFields(bean, jsonObject);
        appendEventData(jsonObject, bean);
        AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
    }


    /**
     * Close record: shared ad fields, unit request number and type, request timing and the close
     * duration.
     */
    public static void reportAdClose(StatisticsAdBean bean) {
        if (bean == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdCloseTake());
            appendEventData(jsonObject, bean);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报广告api请求相关数据
     */
    public static void reportAdLoadFailure(StatisticsAdBean bean, int adErrorCode, String
            adErrorMessage) {
        // A null bean returns at once. The rest chooses between uploading the failure and only
        // logging it in debug builds.
        if (bean == null) return;

        // When the bean is not flagged for source-request upload, the failure record is built only
        // for a debug log and never uploaded; in release builds the method does nothing further.
        if (!bean.isSourceRequestUpload()) {
            if (AdCoreHelper.isDebug()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    fillAdFields(bean, jsonObject);
                    jsonObject.put(StringCipher.decode(""), adErrorCode);
                    jsonObject.put(StringCipher.decode(""), adErrorMessage);
                    jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
                    jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
                    jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());


                    // The record is wrapped in an outer object under a label key, so the debug log
                    // shows it nested under one entry.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put(StringCipher.decode(""), StringCipher.decode(""));
                    jsonObject1.put(StringCipher.decode(""), jsonObject);
                    LogUtils.logd(TAG, JsonUtils.formatJson(jsonObject1.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Beans whose strategy type equals this constant go through the error filter below; other
        // strategy types go straight to the upload. getStgType must be non-null here.
        if (bean.getStgType().equals(StringCipher.decode(""))) {
            // Beans with this particular priority bypass the filter and only log a notice before
            // being uploaded.
            if (!StringCipher.decode("").equals(bean.getPriority())) {
                // 只有列表中的错误码和错误信息才继续上报
                if (!isIgnoredError(adErrorCode, adErrorMessage)) {
                    if (AdCoreHelper.isDebug()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            fillAdFields(bean, jsonObject);
                            jsonObject.put(StringCipher.decode(""), adErrorCode);
                            jsonObject.put(StringCipher.decode(""), adErrorMessage);
                            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
                            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
                            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());

                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put(StringCipher.decode(""), StringCipher.decode(""));
                            jsonObject1.put(StringCipher.decode(""), jsonObject);
                            LogUtils.logd(TAG, JsonUtils.formatJson(jsonObject1.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            } else {
                // Logs a fixed notice for the bypassed priority, then falls through to the upload
                // below.
                LogUtils.logi(TAG, StringCipher.decode(""));
            }
        }


        // Reached by source-request-flagged beans whose strategy type is not filtered, whose
        // priority bypasses the filter, or whose error passed isIgnoredError.
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), adErrorCode);
            jsonObject.put(StringCipher.decode(""), adErrorMessage);
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRequestTake());
            appendEventData(jsonObject, bean);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * result and reason are the caller's show outcome; result 200 selects the first upload branch,
     * any other value the second.
     */
    public static void reportAdImpression(StatisticsAdBean bean,
                                          int result, String reason) {
        if (bean == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);

            jsonObject.put(StringCipher.decode(""), result);
            jsonObject.put(StringCipher.decode(""), reason);
            jsonObject.put(StringCipher.decode(""), bean.getImpressionType());
            jsonObject.put(StringCipher.decode(""), bean.getImpressionOrder());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if(bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdImpressionTake());
            // -1 means no ad-pool cache eCPM was recorded, so the key is omitted rather than sent
            // as -1.
            if(bean.getAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringCipher.decode(""), bean.getAdPoolCachePlacementEcpm());
            }
            // Impression counts for today and in total, taken as the bean holds them.
            jsonObject.put(StringCipher.decode(""), bean.getTodayImpTimes());
            jsonObject.put(StringCipher.decode(""), bean.getTotalImpTimes());

            appendEventData(jsonObject, bean);

            if (result == 200) {
                AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
            }else {
                AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like reportAdImpression but without result, reason or impression counts, and it reports the
     * winning ad-pool cache eCPM, omitted when -1.
     */
    public static void reportAdWinImpression(StatisticsAdBean bean) {
        if (bean == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getImpressionType());
            jsonObject.put(StringCipher.decode(""), bean.getImpressionOrder());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if(bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdImpressionTake());
            if(bean.getWinAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringCipher.decode(""), bean.getWinAdPoolCachePlacementEcpm());
            }
            appendEventData(jsonObject, bean);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same field set as reportAdClick: shared ad fields, request timing, optional
     * ad-pool position, click duration and install flag.
     */
    public static void reportAdClickEvent(StatisticsAdBean bean) {
        if (bean == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            if(bean.getAdpoolAdposId() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getAdpoolAdposId());
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdClickTake());
            jsonObject.put(StringCipher.decode(""), bean.isInstall());
            appendEventData(jsonObject, bean);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the shared ad fields plus the bean's event data, nothing else.
     */
    public static void reportAdCommon(StatisticsAdBean bean) {
        if (bean == null) return;
        JSONObject jsonObject = new JSONObject();
        fillAdFields(bean, jsonObject);
        appendEventData(jsonObject, bean);
        AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
    }

    /**
     * Sends only position, source and placement ids through track, without the common event
     * fields; the bean is used without a null check.
     */
    public static void reportSimpleEvent(StatisticsEventBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
            jsonObject.put(StringCipher.decode(""), bean.getSourceId());
            jsonObject.put(StringCipher.decode(""), bean.getPlacementId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdStatsReporter.getInstance().track(StringCipher.decode(""), jsonObject);
    }

    /**
     * Reports use of a cached ad, comparing the cached placement with the current one. Fields are
     * set by hand after fillPositionFields instead of through fillAdFields, so mediation,
     * advertiser and request-session fields are absent. The bean must be non-null.
     */
    public static void reportAdCacheUse(StatisticsAdBean bean, long cacheTake) {
        JSONObject jsonObject = new JSONObject();
        try {
            fillPositionFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getSourceId());
            jsonObject.put(StringCipher.decode(""), bean.getPlacementId());
            jsonObject.put(StringCipher.decode(""), bean.getStgId());
            jsonObject.put(StringCipher.decode(""), bean.getStgName());
            jsonObject.put(StringCipher.decode(""), bean.getCrowdId());
            jsonObject.put(StringCipher.decode(""), bean.getAdModule());
            jsonObject.put(StringCipher.decode(""), bean.getAdModuleName());
            jsonObject.put(StringCipher.decode(""), bean.getStgType());
            jsonObject.put(StringCipher.decode(""), bean.getAdEcpm());
            jsonObject.put(StringCipher.decode(""), bean.getAdEcpmReveal());
            jsonObject.put(StringCipher.decode(""), bean.getFillCount());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());
            jsonObject.put(StringCipher.decode(""), bean.getPriority());
            jsonObject.put(StringCipher.decode(""), bean.getWeight());
            jsonObject.put(StringCipher.decode(""), bean.getStratifyBestWaiting());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            // The caller-supplied cacheTake is written here; the bean's own getCacheTake is
            // handled separately further down, only when positive.
            jsonObject.put(StringCipher.decode(""), cacheTake);
            jsonObject.put(StringCipher.decode(""), bean.getSessionId());

            jsonObject.put(StringCipher.decode(""), bean.getCachePlacementId());
            jsonObject.put(StringCipher.decode(""), bean.getCacheSourceId());
            // -1 marks an unknown eCPM for the cached placement and the key is left out; the
            // current placement below follows the same rule.
            if (bean.getCachePlacementEcpm() != -1) {
                jsonObject.put(StringCipher.decode(""), bean.getCachePlacementEcpm());
            }
            jsonObject.put(StringCipher.decode(""), bean.getCachePlacementPriority());

            jsonObject.put(StringCipher.decode(""), bean.getCurrentPlacementId());
            jsonObject.put(StringCipher.decode(""), bean.getCurrentSourceId());
            if (bean.getCurrentPlacementEcpm() != -1) {
                jsonObject.put(StringCipher.decode(""), bean.getCurrentPlacementEcpm());
            }
            jsonObject.put(StringCipher.decode(""), bean.getCurrentPlacementPriority());

            // Only a positive cache take from the bean is written; zero or negative leaves the key
            // out.
            if(bean.getCacheTake() > 0) {
                jsonObject.put(StringCipher.decode(""), bean.getCacheTake());
            }

            appendEventData(jsonObject, bean);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the shared ad fields plus event data under this method's event name.
     */
    public static void reportAdSimple(StatisticsAdBean bean) {
        if(bean == null) return;

        JSONObject jsonObject = new JSONObject();
        fillAdFields(bean, jsonObject);
        appendEventData(jsonObject, bean);
        AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
    }

    /**
     * Sends the shared ad fields plus event data under this method's event name.
     */
    public static void reportAdMinimal(StatisticsAdBean bean) {
        if(bean == null) return;

        JSONObject jsonObject = new JSONObject();
        fillAdFields(bean, jsonObject);
        appendEventData(jsonObject, bean);
        AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
    }

    public static void reportEmpty(StatisticsAdBean bean) {

    }

    /**
     * Reward record: shared ad fields, unit request number and type, request timing and the reward
     * duration.
     */
    public static void reportAdReward(StatisticsAdBean bean) {
        if (bean == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRewardTake());
            appendEventData(jsonObject, bean);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reward-close record: shared ad fields, unit request number and type, request timing and the
     * duration until the reward close.
     */
    public static void reportRewardClose(StatisticsAdBean bean) {
        if (bean == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            fillAdFields(bean, jsonObject);
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestNum());
            jsonObject.put(StringCipher.decode(""), bean.getUnitRequestType());
            jsonObject.put(StringCipher.decode(""), bean.getStartRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getFinishRequestTime());
            jsonObject.put(StringCipher.decode(""), bean.getAdRewardCloseTake());
            appendEventData(jsonObject, bean);
            AdStatsReporter.getInstance().upload(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared core for ad records: position fields first, then source, mediation, strategy, module,
     * creative, eCPM, style, priority and session fields. Optional text fields are written only
     * when TextUtils.isEmpty is false, so null and "" both omit the key. A JSONException stops the
     * remaining puts but is caught here, so callers continue with a partly filled object.
     */
    private static void fillAdFields(StatisticsAdBean bean, JSONObject jsonObject) {
        // Position fields are written first; any key set again below replaces the value written
        // there.
        fillPositionFields(bean, jsonObject);
        try {

            jsonObject.put(StringCipher.decode(""), bean.getSourceId());
            jsonObject.put(StringCipher.decode(""), bean.getPlacementId());
            jsonObject.put(StringCipher.decode(""), bean.getMediation());
            jsonObject.put(StringCipher.decode(""), bean.getMediationId());
            jsonObject.put(StringCipher.decode(""), bean.getStgId());
            jsonObject.put(StringCipher.decode(""), bean.getStgName());
            jsonObject.put(StringCipher.decode(""), bean.getCrowdId());
            jsonObject.put(StringCipher.decode(""), bean.getAdModule());
            jsonObject.put(StringCipher.decode(""), bean.getAdModuleName());
            jsonObject.put(StringCipher.decode(""), bean.getStgType());

            // -1 is the sentinel for no stratify waiting time: a value of 1500 is written as is,
            // while -1 is skipped.
            long stratifyBestWaiting = bean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                jsonObject.put(StringCipher.decode(""), stratifyBestWaiting);
            }

            if (!TextUtils.isEmpty(bean.getAderIds())) {
                jsonObject.put(StringCipher.decode(""), bean.getAderIds());
            }
            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdAppName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdTitle());
            }
            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdDesc());
            }
            // Boxed value that may be null; null omits the key.
            if (bean.getPromotionPrdEcpm() != null) {
                jsonObject.put(StringCipher.decode(""), bean.getPromotionPrdEcpm());
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdEcpm());
            jsonObject.put(StringCipher.decode(""), bean.getAdEcpmReveal());
            jsonObject.put(StringCipher.decode(""), bean.getAdType());
            String adStyleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                jsonObject.put(StringCipher.decode(""), adStyleName);
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdStyle());
            jsonObject.put(StringCipher.decode(""), bean.getAdMode());
            jsonObject.put(StringCipher.decode(""), bean.getPriority());
            jsonObject.put(StringCipher.decode(""), bean.getWeight());
            jsonObject.put(StringCipher.decode(""), bean.getSessionId());

            // The request session id is written unconditionally, while the source session id below
            // appears only when non-empty.
            jsonObject.put(StringCipher.decode(""), bean.getReqSessionId());

            if (!TextUtils.isEmpty(bean.getSourceSessionId())) {
                jsonObject.put(StringCipher.decode(""), bean.getSourceSessionId());
            }

            // The version code is paired with the name: both appear only when the name is
            // non-empty, even if the code alone is set.
            if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                jsonObject.put(StringCipher.decode(""), bean.getAdSdkVersionCode());
                jsonObject.put(StringCipher.decode(""), bean.getAdSdkVersionName());
            }

            // Fill type and fill position travel together, both gated on the position being
            // non-empty.
            if (!TextUtils.isEmpty(bean.getFillAdpos())) {
                jsonObject.put(StringCipher.decode(""), bean.getFillType());
                jsonObject.put(StringCipher.decode(""), bean.getFillAdpos());
            }

            // The enabled flag is always written, true or false; the configured value follows only
            // when enabled and non-null, unboxed to a double.
            boolean ecpmEnabled = AdConfigManager.isEcpmEnabled();
            jsonObject.put(StringCipher.decode(""), ecpmEnabled);
            if(ecpmEnabled) {
                Double ecpmValue = AdConfigManager.getEcpmValue();
                if(ecpmValue != null) {
                    jsonObject.put(StringCipher.decode(""), ecpmValue.doubleValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes position identity and names, type, show and eCPM limits, global cache and package
     * settings, request ids and, when available, the user's current IP and city. The
     * strategy-config and cache-use reports use it alone, and fillAdFields calls it as its first
     * step. JSONException is caught here, so later fields are lost but the caller goes on.
     */
    private static void fillPositionFields(StatisticsAdBean bean, JSONObject jsonObject) {
        try {
            jsonObject.put(StringCipher.decode(""), bean.getPositionId());
            jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
            jsonObject.put(StringCipher.decode(""), bean.getAdPosDbId());

            // 虚拟位置
            String vAdPosId = bean.getvAdPosId();
            // With no virtual position, the real id and name fill the same two keys, so those keys
            // carry the real position; the real name is also written separately below.
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(StringCipher.decode(""), bean.getAdPosId());
                jsonObject.put(StringCipher.decode(""), bean.getAdPosName());
            } else {
                jsonObject.put(StringCipher.decode(""), vAdPosId);
                jsonObject.put(StringCipher.decode(""), bean.getvAdPosName());
            }
            jsonObject.put(StringCipher.decode(""), bean.getAdPosName());
            jsonObject.put(StringCipher.decode(""), bean.getAdPositionType());
            jsonObject.put(StringCipher.decode(""), bean.getAdPositionTypeName());
            jsonObject.put(StringCipher.decode(""), bean.getShowLimit());

            jsonObject.put(StringCipher.decode(""), bean.getEcpmLimit());

            // Global settings read from AdConfigManager and the SDK config on every call, not from
            // the bean.
            jsonObject.put(StringCipher.decode(""), AdConfigManager.getInstance().getCacheValidDuration());
            jsonObject.put(StringCipher.decode(""), AdCoreHelper.getSdkConfig().isSupportGroupPackages());
            jsonObject.put(StringCipher.decode(""), bean.getLoadMode());
            if(!TextUtils.isEmpty(bean.getCsjRequestId())) {
                jsonObject.put(StringCipher.decode(""), bean.getCsjRequestId());
            }
            if(!TextUtils.isEmpty(bean.getPlacementRequestId())) {
                jsonObject.put(StringCipher.decode(""), bean.getPlacementRequestId());
            }

            // ip 和城市
            IUserService userService = ModuleService.getService(IUserService.class);
            // Either the service or the user info may be missing; then IP and city are simply not
            // written.
            if(userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if(wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    jsonObject.put(StringCipher.decode(""), currentIp);
                    jsonObject.put(StringCipher.decode(""), currentCity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Event-bean counterpart of the position and ad helpers, used by reportAdEvent and
     * reportAdTiming. Unlike them it passes JSONException to its caller, and it writes the cached
     * placement eCPM unconditionally.
     */
    private static void fillEventFields(StatisticsEventBean bean, JSONObject json) throws JSONException {
        json.put(StringCipher.decode(""), bean.getAdPosId());
        json.put(StringCipher.decode(""), bean.getSourceId());
        json.put(StringCipher.decode(""), bean.getPlacementId());
        json.put(StringCipher.decode(""), bean.getAdPosName());
        json.put(StringCipher.decode(""), bean.getAdType());
        json.put(StringCipher.decode(""), bean.getAdStyle());

        // 虚拟位置
        String vAdPosId = bean.getVAdPosId();
        // Same virtual-position rule as fillPositionFields: an empty virtual id means the real id
        // and name are written under those keys.
        if (TextUtils.isEmpty(vAdPosId)) {
            json.put(StringCipher.decode(""), bean.getAdPosId());
            json.put(StringCipher.decode(""), bean.getAdPosName());
        } else {
            json.put(StringCipher.decode(""), bean.getVAdPosId());
            json.put(StringCipher.decode(""), bean.getVAdPosName());
        }
        json.put(StringCipher.decode(""), bean.getWinEcpm());
        json.put(StringCipher.decode(""), bean.getEcpm());
        json.put(StringCipher.decode(""), bean.getImpressionType());
        json.put(StringCipher.decode(""), bean.getImpressionOrder());
        json.put(StringCipher.decode(""), bean.getAdImpressionTake());
        json.put(StringCipher.decode(""), bean.getCachePlacementEcpm());
    }

    /**
     * Merges the bean's extra event-data object with the record through
     * StatisticsDataAUtils.mergeJson. A null event-data object leaves the record untouched, but
     * the bean itself must be non-null.
     */
    private static void appendEventData(JSONObject persistentEvent, StatisticsAdBean bean) {
        if (bean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.mergeJson(bean.getEventDataJsonObject(), persistentEvent);
        }
    }

    /**
     * Public entry for arbitrary events; it goes through track, so it never triggers the
     * third-party forwarding in upload.
     */
    public static void trackEvent(String event, JSONObject properties) {
        AdStatsReporter.getInstance().track(event, properties);
    }
    /**
     * Small record of position id, session id and the two global cache and package settings. It is
     * uploaded even if a put fails, and the bean must be non-null.
     */
    public static void reportAdPositionInfo(StatisticsAdBean bean) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringCipher.decode(""), bean.getAdPosId());
            object.put(StringCipher.decode(""), bean.getSessionId());
            object.put(StringCipher.decode(""), AdConfigManager.getInstance().getCacheValidDuration());
            object.put(StringCipher.decode(""), AdCoreHelper.getSdkConfig().isSupportGroupPackages());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        appendEventData(object, bean);
        AdStatsReporter.getInstance().upload(StringCipher.decode(""), object);
    }

    public static String newSessionId() {
        return SceneUtil.newSessionId();
    }

    /**
     * 判断错误码和错误信息是否在需要上报的列表中
     */
    private static boolean isIgnoredError(int adErrorCode, String adErrorMessage) {
        // An unlisted code returns false, which makes reportAdLoadFailure drop a filtered failure.
        if (!errorCodeMessages.containsKey(adErrorCode)) {
            return false;
        }

        String errorMessageS = errorCodeMessages.get(adErrorCode);
        // An empty stored message accepts any adErrorMessage for that code, including null.
        if (TextUtils.isEmpty(errorMessageS)) {
            return true;

        }
        if (errorMessageS != null) {

            // Without the separator, the stored text must equal the message exactly; equals
            // returns false for a null message.
            if (!errorMessageS.contains(StringCipher.decode(""))) {
                return errorMessageS.equals(adErrorMessage);
            }

            // With the separator, the stored text is split into alternatives and any exact match
            // counts. String.split treats its argument as a regular expression.
            String[] errorMessages = errorMessageS.split(StringCipher.decode(""));
            for (String s : errorMessages) {
                if (s.equals(adErrorMessage)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the full payload and dispatches it to AdController only. A JSONException while
     * building is swallowed, so that event is silently dropped.
     */
    public void track(String event, JSONObject properties) {
        try {
            JSONObject payload = buildPayload(event, properties);
            AdController.getInstance(AdCoreHelper.getContext()).dispatch(event, payload);
        } catch (JSONException e) {
        }
    }

    /**
     * The holder idiom creates the instance and its common params on the first call, and JVM class
     * initialization ensures a single creation across threads.
     */
    private static AdStatsReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Computes commonParams once; it reads the context, package info and display, so the first
     * report must come after AdCoreHelper has a context.
     */
    private AdStatsReporter() {
        this.commonParams = buildCommonParams();
    }

    /**
     * Same dispatch as track. For two specific event names it also hands the same payload to
     * ThirdPartyStatistics. If building fails, neither receives anything.
     */
    public void upload(String event, JSONObject properties) {
        try {
            JSONObject payload = buildPayload(event, properties);
            AdController.getInstance(AdCoreHelper.getContext()).dispatch(event, payload);
            if (event.equals(StringCipher.decode("")) || event.equals(StringCipher.decode(""))) {
                ThirdPartyStatistics.getInstance().execUpload(AdCoreHelper.getContext(), event, payload);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Starts from a fresh JSONObject built from commonParams, so per-event puts never touch the
     * shared map. It then adds network type, city and a timestamp before merging the caller's
     * properties.
     */
    private JSONObject buildPayload(String event, JSONObject properties) throws JSONException {
        JSONObject payload = new JSONObject(commonParams);


        String networkTypeName = NetworkTypeHelper.getNetworkTypeName(AdCoreHelper.getContext());
        payload.put(StringCipher.decode(""), networkTypeName);
        ISdkConfigService iSdkConfigService =
                ModuleService.getService(ISdkConfigService.class);
        // Requires ISdkConfigService to be registered with ModuleService, since the result is used
        // directly.
        payload.put(StringCipher.decode(""), iSdkConfigService.getCity());

        // Timestamp.toString gives local time in the form yyyy-mm-dd hh:mm:ss.f, with up to nine
        // fraction digits.
        Timestamp eventTime = new Timestamp(System.currentTimeMillis());
        payload.put(StringCipher.decode(""), eventTime.toString());
        // Merging comes before the three puts below, so those keys hold this method's values
        // whatever the properties contained.
        StatisticsDataAUtils.mergeJson(properties, payload);

        // A flag for whether the network type name equals one constant, followed by the name again
        // under a second key.
        payload.put(StringCipher.decode(""), networkTypeName.equals(StringCipher.decode("")));
        payload.put(StringCipher.decode(""), networkTypeName);
        payload.put(StringCipher.decode(""), true);

        // Debug builds log one labelled object. Events whose name starts with the given prefix log
        // only the caller's properties; all others log the whole payload.
        if (AdCoreHelper.isDebug()) {
            JSONObject json = new JSONObject();
            if (event.startsWith(StringCipher.decode(""))) {
                json.put(event, properties);
            } else {
                json.put(event, payload);
            }
            LogUtils.logd(TAG, JsonUtils.formatJson(json.toString()));
        }
        return payload;
    }

    /**
     * Collects OS version, device id, brand, model, app version, screen size, Android ID, channel
     * and fixed constants, writing several values under two keys each. A failure reading package
     * info leaves the version keys out, and a failure reading the display falls back to pixel
     * metrics.
     */
    private Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(StringCipher.decode(""), StringCipher.decode(""));
        params.put(StringCipher.decode(""), StringCipher.decode(""));

        String systemVersion = Build.VERSION.RELEASE;
        // A null release string is replaced by a constant, so both keys always hold a value.
        params.put(StringCipher.decode(""), systemVersion == null ? StringCipher.decode("") : systemVersion);
        params.put(StringCipher.decode(""), systemVersion == null ? StringCipher.decode("") : systemVersion);

        params.put(StringCipher.decode(""), StatisticsDataAUtils.getDeviceId());
        params.put(StringCipher.decode(""), StatisticsDataAUtils.getDeviceId());
        params.put(StringCipher.decode(""), Build.BRAND);
        String model = Build.MODEL;
        // A null or empty model gets a constant fallback; otherwise the trimmed model is written.
        if (TextUtils.isEmpty(model)) {
            params.put(StringCipher.decode(""), StringCipher.decode(""));
            params.put(StringCipher.decode(""), StringCipher.decode(""));
        } else {
            params.put(StringCipher.decode(""), model.trim());
            params.put(StringCipher.decode(""), model.trim());
        }

        try {
            // getPackageInfo throws when the package is not found; the empty catch then leaves all
            // three version keys out.
            PackageInfo packageInfo = AdCoreHelper.getContext().getPackageManager().getPackageInfo(AdCoreHelper.getContext().getPackageName(), 0);
            params.put(StringCipher.decode(""), packageInfo.versionName);
            params.put(StringCipher.decode(""), packageInfo.versionCode);
            params.put(StringCipher.decode(""), packageInfo.versionName);
        } catch (Exception e) {

        }


        // Starts from DisplayMetrics, whose size may exclude system bars; it is overwritten below
        // with the real size when possible.
        DisplayMetrics displayMetrics = AdCoreHelper.getContext().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        try {
            WindowManager windowManager = (WindowManager) AdCoreHelper.getContext().getSystemService(StringCipher.decode(""));
            Display display = windowManager.getDefaultDisplay();

            // 优先使用屏幕的真实尺寸
            int rotation = display.getRotation();
            // getRealSize exists from API 17; on older versions the DisplayMetrics sizes are
            // passed on unchanged.
            if (Build.VERSION.SDK_INT >= 17) {
                Point real = new Point();
                display.getRealSize(real);
                screenWidth = real.x;
                screenHeight = real.y;
            }
            // Width and height are converted together with the rotation by StatisticsDataAUtils,
            // so the stored values depend on the orientation at first use.
            params.put(StringCipher.decode(""), StatisticsDataAUtils.getDpWidth(rotation, screenWidth, screenHeight));
            params.put(StringCipher.decode(""), StatisticsDataAUtils.getDpHeight(rotation, screenWidth, screenHeight));
            params.put(StringCipher.decode(""), StatisticsDataAUtils.getDpWidth(rotation, screenWidth, screenHeight));
            params.put(StringCipher.decode(""), StatisticsDataAUtils.getDpHeight(rotation, screenWidth, screenHeight));
        } catch (Exception e) {
            // 获取真实的宽高失败默认使用displayMetrics
            params.put(StringCipher.decode(""), screenWidth);
            // The fallback stores raw pixel values, not converted ones, using whatever sizes were
            // set before the failure; that may already be the real size.
            params.put(StringCipher.decode(""), screenHeight);
            params.put(StringCipher.decode(""), screenWidth);
            params.put(StringCipher.decode(""), screenHeight);
        }

        String aid = Machine.getDeviceAndroidId(AdCoreHelper.getContext());
        // The Android ID is optional: an empty result leaves both keys out.
        if (!TextUtils.isEmpty(aid)) {
            params.put(StringCipher.decode(""), aid);
            params.put(StringCipher.decode(""), aid);
        }

        params.put(StringCipher.decode(""), AdCoreHelper.getChannel());
        params.put(StringCipher.decode(""), 22401);
        params.put(StringCipher.decode(""), StringCipher.decode(""));

        params.put(StringCipher.decode(""), StringCipher.decode(""));

        params.put(StringCipher.decode(""), StringCipher.decode(""));

        // Returned unmodifiable so the shared map cannot change after construction.
        return Collections.unmodifiableMap(params);
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, which defers building the common params
     * until the first report.
     */
    private static class InstanceHolder {
        private static final AdStatsReporter INSTANCE = new AdStatsReporter();
    }
}
