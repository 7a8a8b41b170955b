/*
 * Keeps one process-wide cache of loaded ad loaders keyed by product id, each stamped with its
 * load time and treated as valid for cacheDuration, which is 45 minutes unless changed. initialize
 * asks for the common config and then, on a worker thread, loads every position in its cache list
 * against the current activity. doLoad skips an id that already has a valid loader or an in-flight
 * request, queues the request once five loads are running, and otherwise starts an AdWorker. That
 * worker's listener stores the loader, frees the slot, drains the pending queue and may start a
 * refresh. Callers read with getValidLoader, which leaves the entry in place, or takeLoader, which
 * removes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zensaza.app.StringFog;
import com.obraren.sceneadsdk.adcore.ad.listener.AdWorkerListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.config.AdCommonInfoController;
import com.obraren.sceneadsdk.adcore.config.data.ConfigBean;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * @Description 广告预加载辅助类
 */
public class AdPreloader {

    /**
     * Cap on in-flight loads: doLoad queues new requests once activeRequests reaches it, and
     * loadNextPending only dequeues while below it.
     */
    private static final int MAX_CONCURRENT = 5;
    private static final String TAG = StringFog.decrypt("");
    /**
     * volatile is required by the double-checked locking in getInstance so that another thread
     * cannot see a partly constructed instance.
     */
    private static volatile AdPreloader instance;

    /** 记录重载加载时间 */
    private volatile long lastLoadTime;
    /** 缓存间隔 */
    private static long cacheDuration = TimeUnit.MINUTES.toMillis(45);
    /** 缓存预加载的广告 */
    private ConcurrentMap<String, AdLoader> loaderCache = new ConcurrentHashMap<>();
    /**
     * Load time per product id. isExpired treats a missing entry as expired, so a loader without a
     * timestamp never counts as valid.
     */
    private ConcurrentMap<String, Long> cacheTimestamps = new ConcurrentHashMap<>();

    /** 加载中的position集合 */
    private volatile Set<SceneAdRequest> activeRequests = new HashSet<>();
    /**
     * Guards iteration and changes to activeRequests, a plain HashSet: containsActiveRequest takes
     * the read lock, and add and remove take the write lock.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();

    /** 缓存待加载的广告(当并发太多时加到待加载 */
    private Queue<SceneAdRequest> pendingRequests = new LinkedBlockingQueue<>();

    private AdPreloader() {
    }

    public static AdPreloader getInstance() {
        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }
        return instance;
    }

    /**
     * 广告缓存间隔
     *
     * @param minute
     */
    public void setCacheDuration(int minute) {
        // cacheDuration is static, so the new value applies at once to entries already cached and
        // to the refresh interval; for example, 10 gives 600000 ms.
        cacheDuration = TimeUnit.MINUTES.toMillis(minute);
    }

    /**
     * 初始化预加载
     *
     * @param applicationContext
     */
    public void initialize(Context applicationContext) {
        // Starting the clock here means refreshCaches does nothing until a full cacheDuration
        // after initialization.
        lastLoadTime = System.currentTimeMillis();
        // 1. 请求配置
        AdCommonInfoController.getInstance(applicationContext).requestConfig(new ICommonRequestListener<ConfigBean>() {
            @Override
            public void onSuccess(final ConfigBean result) {
                // With no config or an empty position list, nothing is preloaded and there is no
                // retry.
                if (result == null) {
                    return;
                }
                // 2. 获取缓存的position列表
                final List<String> positionList = result.getCachePositionList();
                if (positionList == null || positionList.isEmpty()) {
                    return;
                }

                // 处理之后继续加载
                ThreadUtils.runInGlobalWorkThread(() -> loadCachePositions(positionList));
            }

            @Override
            public void onFail(String errorMessage) {
            }

            private void loadCachePositions(List<String> cachePositionList) {
                // A current activity is needed; if there is none when the worker runs, the whole
                // list is dropped.
                Activity curActivity = AdCoreHelper.getCurrentActivity();
                if(curActivity != null){
                    // 加载
                    loadPositions(curActivity, cachePositionList);
                }
            }
        });
    }

    /**
     * 读取有效的loader，并移除缓存
     *
     * @param productId
     * @return
     */
    public AdLoader takeLoader(String productId) {
        if (productId == null) {
            return null;
        }
        // Only a present, unexpired loader is removed and returned; an expired one stays in the
        // cache, and null is returned.
        AdLoader loader = getValidLoader(productId);
        if (loader != null) {
            return loaderCache.remove(productId);
        }
        return null;
    }

    /**
     * 获取一个有效缓存
     *
     * @param productId
     * @return
     */
    public AdLoader getValidLoader(String productId) {
        // Read only: the entry and its timestamp stay, so later calls can return the same loader
        // again.
        AdLoader loader = loaderCache.get(productId);
        if (loader != null && !isExpired(productId)) {
            return loader;
        }
        return null;
    }

    public void loadAd(Activity activity, SceneAdRequest adRequest) {
        // Always passes useCache false, so the worker params get forceCache false.
        doLoad(activity, adRequest, false);
    }

    public void releaseLoader(String adId, AdLoader loader) {
        // Compares by identity, so a newer loader stored under the same id after this one was
        // handed out is not removed.
        if (loaderCache.get(adId) == loader) {
            loaderCache.remove(adId);
        }
    }

    public void loadPositions(Activity activity, List<String> cachePositionList) {
        if (cachePositionList != null && !cachePositionList.isEmpty()) {
            for (String productId : cachePositionList) {
                // Each id gets a fresh request; duplicates in the list are filtered by doLoad's
                // in-flight check.
                loadAd(activity, new SceneAdRequest(productId));
            }
        }
    }

    public void doLoad(Activity activity, SceneAdRequest adRequest, boolean useCache) {
        // Without an activity the request is logged and dropped, not queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils.logw(null, StringFog.decrypt(""));
            return;
        }
        final String productId = adRequest.getAdProductId();
        // Same test as getValidLoader: the loader must be present and its timestamp younger than
        // cacheDuration.
        boolean loaderCacheValid = loaderCache.get(productId) != null && !isExpired(productId);
        if (loaderCacheValid) {
            //缓存可用
            LogUtils.logv(TAG, StringFog.decrypt("") + productId);
            return;
        }

        // Matching is by product id, so a second request object for an id that is already loading
        // is ignored.
        if (containsActiveRequest(adRequest)) {
            // 已经在加载中
            LogUtils.logv(TAG, StringFog.decrypt("") + productId);
            return;
        }

        // The queue is a LinkedBlockingQueue with no capacity given, so it grows without a bound,
        // and the same id can be queued more than once; doLoad filters repeats when they are
        // dequeued.
        if (activeRequests.size() >= MAX_CONCURRENT) {
            // 正在加载数大于等于最大并发数
            queueRequest(adRequest);
            LogUtils.logv(TAG, StringFog.decrypt("") + productId);
            return;
        }

        LogUtils.logv(TAG, StringFog.decrypt("") + productId);

        // 展示参数
        AdWorkerParams params = new AdWorkerParams();

        // 其他参数
        params.setUseCache(true);
        params.setForceCache(useCache);
        final AdWorker adWorker = new AdWorker(activity, adRequest, params);
        adWorker.setAdListener(new AdWorkerListener() {
            @Override
            public void onAdLoaded() {
                // On success the loader's cache form replaces any older entry, and the timestamp
                // is reset to now, which restarts its expiry window.
                AdLoader loader = adWorker.getSucceedLoader();
                if (loader != null) {
                    loaderCache.put(productId, loader.toCache());
                    cacheTimestamps.put(productId, System.currentTimeMillis());
                    LogUtils.logv(StringFog.decrypt(""), StringFog.decrypt("")
                                                                      + productId);
                }
                // The slot is freed before loadNextPending so a queued request can take it.
                // refreshCaches runs last because it only acts when nothing is active or pending.
                removeActiveRequests(productId);
                loadNextPending();
                refreshCaches();
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // A failure leaves any earlier cached loader and its timestamp untouched.
                removeActiveRequests(productId);
                loadNextPending();
                LogUtils.loge(StringFog.decrypt(""), StringFog.decrypt("")
                                                                   + productId);
                refreshCaches();
            }
        });

        // The request is registered before load(), so if the listener fires during load() its
        // removal still finds the entry and the slot is freed.
        addActiveRequest(adRequest);
        // 加载广告
        adWorker.load();
    }

    /**
     * 缓存是否过期
     */
    private boolean isExpired(String positionId) {
        Long cacheTime = cacheTimestamps.get(positionId);
        if (cacheTime == null) {
            return true;
        }
        // Example: with 45 minutes (2700000 ms), a loader stored at time t is expired from t +
        // 2700000 on, because the test is >=.
        return System.currentTimeMillis() - cacheTime >= cacheDuration;
    }

    /**
     * 活跃请求是否包含
     */
    private boolean containsActiveRequest(SceneAdRequest adRequest) {
        lock.readLock().lock();
        try {
            // Linear scan by product id, because set membership would compare whole request
            // objects.
            for (SceneAdRequest request : activeRequests) {
                if (request.getAdProductId().equals(adRequest.getAdProductId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 加入请求队列
     */
    private void queueRequest(SceneAdRequest adRequest) {
        // Adds without checking for duplicates.
        pendingRequests.add(adRequest);
    }

    /**
     * 移除正在请求的positionId
     */
    private void removeActiveRequests(String positionId) {
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing from the
            // HashSet while iterating it would throw ConcurrentModificationException.
            List<SceneAdRequest> removed = new ArrayList<>();
            for (SceneAdRequest request : activeRequests) {
                if (request.getAdProductId().equals(positionId)) {
                    removed.add(request);
                }
            }
            activeRequests.removeAll(removed);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void addActiveRequest(SceneAdRequest adRequest) {
        lock.writeLock().lock();
        try {
            activeRequests.add(adRequest);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void refreshCaches() {
        long now = System.currentTimeMillis();
        // A refresh runs only when cacheDuration has passed since lastLoadTime and no load is
        // active or pending.
        if (now - lastLoadTime < cacheDuration || activeRequests.size() != 0 || pendingRequests.size() != 0) {
            // 未到刷新时间或仍有广告在加载时不刷新
            return;
        }
        LogUtils.logi(TAG, StringFog.decrypt(""));
        // The timestamp is updated before loading so that callbacks from these loads cannot start
        // another refresh until a further cacheDuration has passed.
        lastLoadTime = now;
        // Iteration over a ConcurrentHashMap key set tolerates concurrent changes. Only keys whose
        // loader is still present and whose timestamp has expired are reloaded, reusing the
        // request saved in that loader.
        for (String key : loaderCache.keySet()) {
            if (loaderCache.get(key) == null || isExpired(key)) {
                Activity curActivity = AdCoreHelper.getCurrentActivity();
                if (curActivity != null) {
                    AdLoader loader = loaderCache.get(key);
                    if (loader != null) {
                        loadAd(curActivity, loader.getSceneAdRequest());
                    }
                }
            }
        }
    }

    /**
     * 加载下一个缓存请求
     */
    private void loadNextPending() {
        Activity curActivity = AdCoreHelper.getCurrentActivity();
        if (curActivity != null) {
            SceneAdRequest adRequest;
            // 已缓存或加载中的请求不会发起加载，继续取下一个
            while (activeRequests.size() < MAX_CONCURRENT && (adRequest = pendingRequests.poll()) != null) {
                // Requests with an empty product id are discarded.
                if (!TextUtils.isEmpty(adRequest.getAdProductId())) {
                    loadAd(curActivity, adRequest);
                }
            }
        }
    }
}
