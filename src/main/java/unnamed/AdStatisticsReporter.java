/*
 * Turns ad load and show statistics beans into single events. Each public method picks an event
 * name and passes the bean to send. send serializes the bean to JSON, may add a duration, derives
 * a numeric ad ID, and hands the stat to a new StatsBatchSender whose callback reports it through
 * AdReportController. recordStart also stores the bean in AdStatisticsCache under its position ID.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.AdWorkerStatistics;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AdWorker 的加载、展示统计：每条统计经 StatsBatchSender 组包，由 AdReportController 上报
 */
public class AdStatisticsReporter {

    private static final String TAG = StringCipher.decode("");

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    public static void recordStart(StatisticsAdBean bean) {
        AdStatisticsCache.getInstance().putBean(bean.getAdPosId(), bean);
        send(StringCipher.decode(""), bean.getAdPositionType(), bean.getAdPosId(), bean, -1);
    }

    public static void reportLoad(StatisticsAdBean bean) {
        send(StringCipher.decode(""), bean.getAdPositionType(), bean.getAdPosId(), bean, -1);
    }

    public static void reportTake(StatisticsAdBean bean, long take) {
        send(StringCipher.decode(""), bean.getAdPositionType(), bean.getAdPosId(), bean, take);
    }

    public static void reportCacheWin(StatisticsAdBean bean) {
        send(StringCipher.decode(""), bean.getAdPositionType(), bean.getAdPosId(), bean, -1);
    }

    public static void reportPrepare(AdWorkerStatistics bean) {
        send(StringCipher.decode(""), bean.getAdPositionType(), bean.getAdPosId(), bean, -1);
    }

    public static void reportGet(AdWorkerStatistics bean) {
        send(StringCipher.decode(""), bean.getAdPositionType(), bean.getAdPosId(), bean, -1);
    }

    public static void reportShow(AdWorkerStatistics bean) {
        send(StringCipher.decode(""), bean.getAdPositionType(), bean.getAdPosId(), bean, -1);
    }

    private static void send(String event, int adPositionType, String adPosId, Object bean, long take) {
        try {
            // The bean is serialized with fastjson and then parsed again as an org.json object, so
            // that extra fields can be put into it.
            JSONObject content = new JSONObject(JSON.toJSONString(bean));
            // A take of -1 marks an event without a duration, so only reportTake adds the field. A
            // take of 0 is still added.
            if (take >= 0) {
                content.put(StringCipher.decode(""), take);
            }
            // The ID is parsed only when it is non-empty, all digits and shorter than 10
            // characters, which keeps it within int range. For example, "12345" gives 12345, while
            // "abc" or "1234567890" give 0.
            int adId = !TextUtils.isEmpty(adPosId) && TextUtils.isDigitsOnly(adPosId) && adPosId.length() < 10
                    ? Integer.parseInt(adPosId) : 0;
            new StatsBatchSender(json -> new AdReportController(SceneAdSdk.getApplication())
                    .reportEvent(adPositionType, adId, json.toString(), null, null))
                    .submitStats(Collections.singletonList(StatUtils.createStat(event, content)));
        } catch (JSONException e) {
            // If serialization fails, the error is logged and that event is not sent.
            LogUtils.loge(TAG, e);
        }
    }
}
