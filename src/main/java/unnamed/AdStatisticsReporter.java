package unnamed;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.AdWorkerStatistics;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

import java.util.UUID;

/**
 * AdWorker 的加载、展示统计
 */
public class AdStatisticsReporter {

    private static final String TAG = StringCipher.decode("");

    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    public static void recordStart(StatisticsAdBean bean) {
        LogUtils.logd(TAG, JSON.toJSONString(bean));
    }

    public static void reportLoad(StatisticsAdBean bean) {
        LogUtils.logd(TAG, JSON.toJSONString(bean));
    }

    public static void reportTake(StatisticsAdBean bean, long take) {
        LogUtils.logd(TAG, take + " " + JSON.toJSONString(bean));
    }

    public static void reportCacheWin(StatisticsAdBean bean) {
        LogUtils.logd(TAG, JSON.toJSONString(bean));
    }

    public static void reportPrepare(AdWorkerStatistics bean) {
        LogUtils.logd(TAG, JSON.toJSONString(bean));
    }

    public static void reportGet(AdWorkerStatistics bean) {
        LogUtils.logd(TAG, JSON.toJSONString(bean));
    }

    public static void reportShow(AdWorkerStatistics bean) {
        LogUtils.logd(TAG, JSON.toJSONString(bean));
    }
}
