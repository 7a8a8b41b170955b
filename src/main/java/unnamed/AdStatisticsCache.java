/*
 * Keeps a process-wide map from ad id to StatisticsAdBean behind a lazily created singleton;
 * callers store beans with putBean and look them up by the same id with getBean.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdStatisticsCache {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built cache to other
     * threads.
     */
    private static volatile AdStatisticsCache instance;

    private LinkedTreeMap<String, StatisticsAdBean> beans = new LinkedTreeMap<>();


    public static AdStatisticsCache getInstance () {
        AdStatisticsCache value = instance;
        if (value == null) {
            synchronized (AdStatisticsCache.class) {
                value = instance;
                if (value == null) {
                    value = new AdStatisticsCache();
                    instance = value;
                }
            }
        }
        return value;
    }

    public StatisticsAdBean getBean (String adId) {
        // A null or empty id returns null before the map is consulted.
        if (TextUtils.isEmpty(adId)) {
            return null;
        }
        return beans.get(adId);
    }

    public void putBean (String adId, StatisticsAdBean adBean) {
        beans.put(adId, adBean);
    }
}
