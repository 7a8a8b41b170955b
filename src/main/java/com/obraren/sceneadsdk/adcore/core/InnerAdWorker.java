/*
 * Runs one ad request for a single position, from config lookup to display. Each public entry
 * point clears the mode flags, sets its own flag and calls loadAd. loadAd either serves an already
 * loaded loader from a cache or asks AdController for the position config, passing an
 * InnerAdWorkerCallback bound to a fresh session ID. The callback repeats the cache shortcuts
 * against that config, then builds and starts a BaseAdLoaderChain and arms a timeout on the
 * main-thread handler. Results come back through adListenerProxy, which releases the loading
 * state, and showActivity later hands the chain an Activity on the main thread.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.zensaza.app.ConfigStrings;
import com.obraren.sceneadsdk.adcore.ad.controller.AdController;
import com.obraren.sceneadsdk.adcore.ad.data.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListenerCallback;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListenerProxy;
import com.obraren.sceneadsdk.adcore.ad.loader.AdChainBuilder;
import com.obraren.sceneadsdk.adcore.ad.loader.AdHighEcpmPoolLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoaderFactory;
import com.obraren.sceneadsdk.adcore.ad.loader.BaseAdLoaderChain;
import com.obraren.sceneadsdk.adcore.ad.loader.LoaderChainWrapper;
import com.obraren.sceneadsdk.adcore.ad.loader.ShowParamsBuilder;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdConfigManager;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.AdWorkerStatistics;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.PlacementStatistics;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.bean.CachePlacementInfo;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.CommonUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsTracker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdLoaderPool;
import unnamed.AdStatisticsReporter;
import unnamed.BackgroundExecutor;
import unnamed.MainThreadRunner;
import unnamed.PositionConfigProvider;

/**
 * One worker serves one position: posId and parentPosId are fixed at construction. flags,
 * loaderChain and placementId change with every load call, and each load gets its own session
 * entry in statisticsMap.
 */
public class InnerAdWorker {
    /** 预加载 */
    private static final int FLAG_PRELOAD = 0x01;
    /** 推送缓存模式 */
    private static final int FLAG_PUSH_CACHE = 0x02;
    /** 缓存模式 */
    private static final int FLAG_CACHE_MODE = 0x04;
    /** 通过已有的加载器加载 */
    private static final int FLAG_FROM_LOADER = 0X08;
    /**
     * Set by markCompleted without clearing other bits, so it is the only flag that sits beside a
     * mode bit; every load entry point clears it again through clearFlags.
     */
    private static final int FLAG_COMPLETED = 0x10;
    /** 延迟加载 */
    private static final int FLAG_DELAY = 0X20;
    /** 高价缓存模式 */
    private static final int FLAG_HIGH_ECPM = 0x40;
    /** 只查询缓存池 */
    private static final int FLAG_HIGH_ECPM_POOL = 0x80;

    public static final String DEFAULT_TEXT = ConfigStrings.decode("");

    /** 日志 TAG */
    private String logTag;
    /** 当前标记 */
    private int flags = 0;
    /** 是否已释放资源 */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * Becomes true only in showFromLoader, either on the worker that shows a cached loader or on
     * that loader's target worker; the plain config path never sets it.
     */
    private boolean loaded;
    /** 主线程 Handler */
    private final Handler handler;
    /**
     * Per-position pool obtained for the resolved posId. putIntoPool, cacheLoader and
     * getLoaderFromPool use slot 1 in high-eCPM mode and slot 0 otherwise, while the
     * cross-position cache is reached through AdLoaderPool.getInstance().
     */
    private final AdLoaderPool adLoaderPool;
    /**
     * Head of the current loader chain, replaced by createLoaderChain, showFromLoader and
     * showCachedLoader. isReady, getCurrentLoader and showInner treat null as nothing to use,
     * while isAllLoaded treats null as fully loaded.
     */
    private BaseAdLoaderChain loaderChain;
    /**
     * Cleared by releaseResources; copyWorker falls back to the application context when it is
     * null.
     */
    private Context context;
    /** 广告统计数据 */
    private final AdWorkerStatistics statisticsBean;
    /**
     * Replaced by showActivity when new params are passed and cleared on release; every statistics
     * use checks it for null before reading the scene or event data.
     */
    private AdWorkerParams workerParams;
    /** key 为广告统计会话 ID */
    private final Map<String, PlacementStatistics> statisticsMap = new ConcurrentHashMap<>();

    /**
     * Set only by setCacheInfo; reportLoadResult reads it without a null check in cache mode, so
     * cache mode has to be entered through setCacheInfo.
     */
    private CachePlacementInfo cachePlacementInfo;
    /** 虚拟广告位 */
    private String vAdPosId;
    /**
     * Key of the cache slot this load draws from and refills: normally the effective position ID,
     * and the position-type string in high-eCPM mode or when the high-eCPM pool alone is polled.
     * loadFromHighEcpmPool may switch it to the winner's key, and getCachePlacementId and
     * reportLoadResult use the final value.
     */
    protected String placementId;
    /**
     * Numeric position type from the config; getPositionTypeString turns it into the key of the
     * cross-position high-eCPM pool, e.g. type 3 becomes "3".
     */
    private int adPositionType;
    /**
     * Created lazily and only written while the SDK runs in debug mode.
     */
    private StringBuilder debugLog;
    /**
     * Initialised at declaration, so the list already exists when the constructor calls
     * setupListener and hands it to the proxy.
     */
    private List<IAdListener> adListeners = new CopyOnWriteArrayList<>();
    /**
     * Shared with copies made by copyWorker, so openPath on either one changes the path that both
     * send.
     */
    private SceneAdRequest request;
    private SimpleAdListenerProxy adListenerProxy;
    /**
     * Set by the proxy's onAdClosed and cleared when createLoaderChain replaces a chain; while it
     * is set, the debug warning about replacing a chain with an unshown ad stays silent.
     */
    private boolean adClosed;
    private boolean finished = false;
    private String adPositionTypeName;
    /**
     * Stops overlapping preloads. Only the preload branch of loadAd takes it with
     * compareAndSet(false, true). It is dropped by resetLoadState when a result arrives, or by
     * releaseLoadingState when the chain timeout fires.
     */
    private final AtomicBoolean loadingFlag;
    /**
     * Set to true when a result arrives through the proxy and to false just before a chain starts;
     * releaseLoadingState tells the dispatch center about a finished load only while it is false.
     */
    private boolean isLoadAborted;
    /**
     * Config handed in by loadHighEcpm; in that mode it takes the place of the remote config
     * request and is fed to the callback directly.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfigItem;
    /**
     * Timings passed to loadHighEcpm: the start seeds the session's request start, and the finish
     * is reported instead of the current clock while the worker is in high-eCPM mode.
     */
    private long requestStartTime;
    private long finishRequestTime;
    /**
     * Loader passed to loadWithLoader; it is shown through showCachedLoader once the position
     * config is known.
     */
    private AdLoader pendingLoader;
    private long pendingDelay;
    /**
     * Uptime at the start of loadAd; createLoaderChain passes the time elapsed since then to the
     * factory.
     */
    private long loadStartTime;
    /**
     * Position that is actually requested, after mapping.
     */
    private final String posId;
    /**
     * Position the caller named when it was mapped to another one, otherwise null; it is passed
     * together with posId to AdController.
     */
    private final String parentPosId;

    public InnerAdWorker(Context context, @NonNull SceneAdRequest request) {
        this(context, request, null, null);
    }

    public InnerAdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    /**
     * Resolves the requested position through the config manager's mapping first, because posId
     * keys the loader pool, the log tag and every later request. Example: if the request names A
     * and A maps to B, parentPosId is A and posId is B; with no mapping, parentPosId is null and
     * posId is A. The handler is bound to the main looper, so the load timeout runs there whatever
     * thread builds the worker.
     */
    public InnerAdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params,
                         IAdListener listener) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        // 请求的广告位有映射时，记录原广告位并换成实际请求的广告位
        if (AdConfigManager.getInstance().hasPositionMapping(request.getAdPosId())) {
            parentPosId = request.getAdPosId();
            posId = AdConfigManager.getInstance().getMappedPosId(parentPosId);
        } else {
            parentPosId = null;
            posId = request.getAdPosId();
        }
        adLoaderPool = AdLoaderPool.obtain(posId);
        workerParams = params;
        // The proxy is built before the request is stored; its callbacks read fields such as
        // logTag only when they fire, so assigning those fields afterwards is enough.
        setupListener(listener);
        this.request = request;
        logTag = ConfigStrings.decode("") + posId;
        loadingFlag = new AtomicBoolean(false);
        statisticsBean = new AdWorkerStatistics();
    }

    /**
     * 添加flag
     *
     * @param flag
     */
    private void addFlag(int flag) {
        // ORs bits in, so callers that want a single mode call clearFlags first; e.g. adding 0x02
        // and then 0x80 gives 0x82.
        flags |= flag;
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Central load dispatcher for every entry point; the flags set just before the call pick
        // the branch. Without SDK init, listeners get a failure at once and no state changes, not
        // even the loading flag.
        if (!SceneAdSdk.hasSdkInit()) {
            if (adListenerProxy != null) {
                adListenerProxy.onAdFailed(ConfigStrings.decode(""));
            }
            return;
        }

        // A released worker never loads again: only an error is logged, and listeners are not
        // called.
        if (isDestroyed()) {
            LogUtils.loge(logTag, ConfigStrings.decode(""));
            return;
        }

        // High-eCPM mode skips the config lookup and the caches, because the config item arrived
        // with loadHighEcpm. The item is passed to a background thread and back to the main thread
        // before handleConfigResult feeds it to the callback.
        if (isHighEcpmMode()) {
            BackgroundExecutor.getInstance().execute(() -> postConfigResult());
            return;
        }

        loadStartTime = SystemClock.uptimeMillis();
        // May be null when no config is known locally; every shortcut below needs it, so a null
        // config falls through to the remote request.
        PositionConfigBean config = PositionConfigProvider.getConfig(posId);
        // Each loadAd call opens a new session; its PlacementStatistics entry is created lazily by
        // getStatisticsBean and stays in statisticsMap.
        String sessionId = AdStatisticsReporter.newSessionId();

        // Only a plain preload checks dispatch, the loading flag and the caches here; the other
        // modes go to their own branches or to the remote request.
        if (isPreload()) {
            StatisticsAdBean startStat = new StatisticsAdBean();
            startStat.setAdPosId(posId);
            startStat.setSessionId(sessionId);
            AdStatisticsReporter.recordStart(startStat);

            // Position fields and statistics are filled before dispatch, so a dispatched worker
            // already carries them.
            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                fillStatisticsFromConfig(config);
                placementId = getEffectivePosId();

                // 尝试进行虚拟广告位内的派单
                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (VAdRequestDispatchCenter.getInstance()
                            .tryDispatch(vAdPosId, this)) {
                        LogUtils.logv(logTag, posId + " " + vAdPosId +
                                ConfigStrings.decode(""));
                        return;
                    }
                    LogUtils.logv(logTag, posId + " " + vAdPosId +
                            ConfigStrings.decode(""));
                }
            }


            // 加载状态判断
            if (!loadingFlag.compareAndSet(false, true)) {
                LogUtils.loge(logTag, ConfigStrings.decode(""));
                return;
            }

            // A chain that is still loading but already has a current loader that was never shown
            // counts as loaded, so listeners are told so instead of a new load starting. The
            // proxy's onAdLoaded also releases the flag just taken.
            if (!isAllLoaded()) {
                AdLoader loader = getCurrentLoader();
                // 如果有已加载完但还没显示的加载器,直接返回"已加载"
                if (loader != null && !loader.isHasTransferShow()) {
                    LogUtils.loge(logTag, ConfigStrings.decode(""));
                    if (adListenerProxy != null) {
                        adListenerProxy.onAdLoaded();
                    }
                    return;
                }
            }


            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                // This local shadows the posId field: it holds the effective ID (the virtual
                // position if any), while this.posId further down still means the mapped real
                // position.
                String posId = getEffectivePosId();

                // 使用高价缓存池
                if (config.isEnableCacheHighEcpmAdPool()) {
                    LogUtils.logi(logTag, ConfigStrings.decode(""));

                    AdLoader loader = null;
                    String cacheTypeAdPos = getPositionTypeString();

                    if (config.isEnableCache()) {
                        loader = loadFromHighEcpmPool(posId, cacheTypeAdPos);
                    } else {
                        LogUtils.logi(logTag, ConfigStrings.decode(""));
                        // The type key is recorded as placementId, so later pool refills and
                        // getCachePlacementId use the type-keyed slot.
                        this.placementId = cacheTypeAdPos;
                        loader = AdLoaderPool.getInstance().pollLoader(cacheTypeAdPos);
                    }

                    // 使用了高价缓存池
                    if (loader != null) {
                        // A cached ad is shown at once. A config request is still sent for
                        // parentPosId and the real posId, but with a null callback, so its result
                        // never returns to this worker.
                        LogUtils.logi(logTag, ConfigStrings.decode("") + loader.getPositionId());
                        showFromLoader(config, loader);

                        AdController.getInstance(context)
                                .requestAd(parentPosId, this.posId,null);

                        return;
                    }

                    // Records flag 0 on the shared statistics for a pool miss (showFromLoader
                    // records 1 when a cached loader is used), then asks the pool loader to refill
                    // the type-keyed pool.
                    statisticsBean.addFlag(0);
                    AdHighEcpmPoolLoader.getInstance().loadPool(cacheTypeAdPos);
                } else {
                    LogUtils.loge(logTag, ConfigStrings.decode(""));
                }

                // 看有没有缓存对象
                if (config.isEnableCache()) {
                    this.placementId = posId;
                    AdLoader cacheLoader = AdLoaderPool.getInstance().getNextLoader(posId);
                    if (cacheLoader != null) {
                        showFromLoader(config, cacheLoader);
                        return;
                    }
                }
            }
        }

        // When config exists, loader-driven mode always returns here, shown or not, so it never
        // requests config remotely; without config it falls through, and the callback shows
        // pendingLoader instead.
        if (isFromLoader() && config != null) {
            vAdPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            placementId = getEffectivePosId();

            // 有传入的加载器时直接显示
            if (pendingLoader != null) {
                showCachedLoader(config, pendingLoader);
                LogUtils.logv(logTag, posId + " " + vAdPosId + ConfigStrings.decode(""));
            }
            return;
        }

        // 只查询缓存池
        if (isHighEcpmPool() && config != null) {
            vAdPosId = config.getVAdPosId();
            String posId = getEffectivePosId();
            AdLoader loader = AdLoaderPool.getInstance().peekLoader(posId);
            if (loader != null) {
                LogUtils.logd(logTag, this.posId + " " + vAdPosId + ConfigStrings.decode(""));

                if (adListenerProxy != null) {
                    adListenerProxy.onAdLoaded();
                }
                return;
            }
        }

        LogUtils.logv(logTag, ConfigStrings.decode("") + posId + ConfigStrings.decode(""));

        // The request start is stored per session so the callback and onLoadFailed can measure the
        // config round trip.
        PlacementStatistics statistics = getStatisticsBean(sessionId);
        statistics.setRequestStartTime(SystemClock.uptimeMillis());

        // The callback carries the session ID, so every statistics write it makes lands in this
        // load's entry even if another load starts meanwhile.
        AdController.getInstance(context).requestAd(parentPosId, posId,
                new InnerAdWorkerCallback(this, sessionId));
    }

    @Keep
    public void loadPushCacheSafe() {
        // Probe load: besides push-cache, FLAG_HIGH_ECPM_POOL makes loadAd and the callback stop
        // at the first loader found by peeking, without consuming it. The flags become 0x82.
        clearFlags();
        addFlag(FLAG_PUSH_CACHE);
        addFlag(FLAG_HIGH_ECPM_POOL);
        loadAd();
    }

    public boolean isPushCache() {
        return hasFlag(FLAG_PUSH_CACHE);
    }

    public boolean isCacheMode() {
        return hasFlag(FLAG_CACHE_MODE);
    }

    @Keep
    public boolean isReady() {
        // Delegates to the chain; false while no chain exists.
        if (loaderChain != null) {
            return loaderChain.isReady();
        }
        return false;
    }

    /**
     * 比较高价缓存池和普通缓存的 ecpm，取出较高的一个
     */
    private AdLoader loadFromHighEcpmPool(String adPos, String processedPos) {
        // Picks the higher-eCPM loader between the type-keyed pool (processedPos) and this
        // position's own cache (keyed by the current placementId). Only the winner is removed from
        // its store, and placementId switches to the winner's key. Ties go to the own cache.
        // Example: own 5.0 against pool 8.0 polls the pool loader and sets placementId to
        // processedPos; own 8.0 against pool 8.0 takes the own loader.
        LogUtils.logi(logTag, ConfigStrings.decode(""));
        AdLoader loader = AdLoaderPool.getInstance()
                .getCachedLoader(processedPos);
        // An empty pool returns null without consulting the own cache; the caller then tries that
        // cache itself.
        if (loader != null) {
            LogUtils.logi(logTag, ConfigStrings.decode("") + loader.getPositionId());
            AdLoader peekLoader = AdLoaderPool.getInstance().peekLoader(this.placementId);
            if (peekLoader != null) {
                LogUtils.logi(logTag, ConfigStrings.decode("") + peekLoader.getPositionId());
                LogUtils.logi(logTag, ConfigStrings.decode("") + loader.getEcpm());
                LogUtils.logi(logTag, ConfigStrings.decode("") + peekLoader.getEcpm());

                // Each winner records the loser's eCPM. When the own cache wins, the pool loader
                // stays in the pool, gets the winning eCPM, and its bean is sent as a cache-win
                // report.
                if (peekLoader.getEcpm() >= loader.getEcpm()) {
                    AdLoader fillLoader = AdLoaderPool.getInstance().getNextLoader(this.placementId);

                    fillLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(loader.getEcpm());
                    LogUtils.logi(logTag, ConfigStrings.decode(""));

                    this.placementId = adPos;
                    loader.getStatisticsAdBean()
                            .setWinAdPoolCachePlacementEcpm(fillLoader.getEcpm());
                    AdStatisticsReporter.reportCacheWin(loader.getStatisticsAdBean());
                    loader = fillLoader;
                } else {
                    // The pool loader is removed only now, after it has won the comparison.
                    loader = AdLoaderPool.getInstance().pollLoader(processedPos);
                    loader.getStatisticsAdBean()
                            .setAdPoolCachePlacementEcpm(peekLoader.getEcpm());
                    LogUtils.logi(logTag, ConfigStrings.decode(""));
                    this.placementId = processedPos;
                }
            } else {
                // 没有普通缓存，使用高价缓存池的对象
                loader = AdLoaderPool.getInstance().pollLoader(processedPos);
                LogUtils.logi(logTag, ConfigStrings.decode(""));
                this.placementId = processedPos;
            }
        }

        return loader;
    }

    /**
     * 用已有的加载器显示当前广告位
     *
     * @param stratifyConfig
     * @param loader
     */
    private void showFromLoader(PositionConfigBean stratifyConfig, AdLoader loader) {
        // Wraps an already loaded loader in a chain built by AdChainBuilder and starts it. The
        // chain reports through this worker's proxy and IDs but keeps the loader's original
        // session ID.
        ShowParamsBuilder builder = new ShowParamsBuilder();
        builder.setWorker(this);
        builder.setPosId(posId);
        builder.setListener(adListenerProxy);
        builder.setContext(context);
        builder.setWorkerParams(workerParams);
        builder.setStgId(stratifyConfig.getStgId());
        builder.setAdPositionType(stratifyConfig.getAdPositionType());
        builder.setSessionId(loader.getSessionId());

        // The target worker, which is the one that loaded this loader, is marked loaded. If it ran
        // a cache or high-eCPM load, the loader keeps its strategy type, and a high-eCPM loader,
        // loaded for a position type, gets this position's module, name and type copied in.
        // Loaders from ordinary loads get a strategy type chosen by whether the config is a local
        // cache config.
        InnerAdWorker targetWorker = loader.getTargetWorker();
        if (targetWorker != null) {
            targetWorker.loaded = true;

            if (targetWorker.isCacheMode() || targetWorker.isHighEcpmMode()) {
                if (targetWorker.isHighEcpmMode()) {
                    loader.getStatisticsAdBean().setAdModule(stratifyConfig.getModuleId());
                    loader.getStatisticsAdBean().setAdModuleName(stratifyConfig.getModuleName());
                    loader.getStatisticsAdBean().setAdPosName(stratifyConfig.getAdPosName());
                    loader.getStatisticsAdBean()
                            .setAdPositionType(stratifyConfig.getAdPositionType());
                    loader.getStatisticsAdBean()
                            .setAdPositionTypeName(stratifyConfig.getAdPositionTypeName());
                }
            } else {
                if (stratifyConfig.isLocalCacheConfig()) {
                    loader.getStatisticsAdBean().setStgType(
                            ConfigStrings.decode(""));
                } else {
                    loader.getStatisticsAdBean()
                            .setStgType(ConfigStrings.decode(""));
                }
            }
        }

        // Both this worker and the statistics (flag 1) are updated before the chain starts, so a
        // result delivered during start already sees them.
        loaderChain = AdChainBuilder.build(builder, loader);
        loaded = true;
        appendDebugLog(ConfigStrings.decode("") + loader.getSource().getSourceType());
        appendDebugLog(ConfigStrings.decode("") + loader.getPriorityS());
        appendDebugLog(ConfigStrings.decode("") + loader.getWeightL());
        appendDebugLog(ConfigStrings.decode(""));
        appendDebugLog(ConfigStrings.decode("") + loader.getPositionId());
        statisticsBean.addFlag(1);
        loaderChain.start();
    }

    /**
     * 标记加载统计埋点，以区分加载类型
     */
    private void markLoadType(String sessionId) {
        // Classifies the chain for statistics by walking its nodes: a level below 2 counts as
        // sequential, 2 or above as parent, and the walk stops once both are seen. The label comes
        // from the parent result combined with whether the head is a LoaderChainWrapper. Example:
        // levels 0, 1, 2 set both, so the parent labels are used.
        boolean hasSequential = false;
        boolean hasParent = false;
        boolean isDynamic = loaderChain instanceof LoaderChainWrapper;
        BaseAdLoaderChain chain = loaderChain;
        while (chain != null) {
            if (chain.getLevel() < 2) {
                hasSequential = true;
            } else {
                hasParent = true;
            }
            if (hasSequential && hasParent) {
                break;
            }
            chain = chain.getNext();
        }
        String type;
        if (hasParent) {
            type = isDynamic ? ConfigStrings.decode("")
                    : ConfigStrings.decode("");
        } else {
            type = isDynamic ? ConfigStrings.decode("")
                    : ConfigStrings.decode("");
        }

        getStatisticsBean(sessionId).setLoadType(type);
    }

    /**
     * True only when every bit of the argument is set; all callers pass single bits.
     */
    private boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    private void destroyLoader(AdLoader loader) {
        // A null loader is ignored, so callers may pass getCurrentLoader directly.
        if (loader == null) {
            return;
        }

        loader.getParentAdLoaderStratifyGroup();
        loader.destroy();
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Runs on the main thread through destroyLater. It marks the worker destroyed first, so
        // loadAd, showInner and the config callback ignore later calls, then detaches the listener
        // from the proxy. The current loader is destroyed only if the dispatch center dispatched
        // this worker and the ad was already handed to show; an unshown loader stays alive, and
        // the proxy's onAdLoaded may later cache it.
        LogUtils.logd(logTag, this + ConfigStrings.decode(""));
        destroyed.set(true);
        if (adListenerProxy != null) {
            adListenerProxy.setAdListener(null);
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            // 是否已派发
            if (!VAdRequestDispatchCenter.getInstance().isDispatched(this)) {
                LogUtils.logd(logTag, this + ConfigStrings.decode(""));
            } else {
                if (loader.isHasTransferShow()) {
                    LogUtils.logd(logTag, this + ConfigStrings.decode("") + loader);
                    destroyLoader(loader);
                }
            }
        }
        // copyWorker and every statistics use already handle a null context and null params.
        context = null;
        workerParams = null;
    }

    /**
     * Builds a fresh worker for the same request and params but without the listener. The original
     * posId is not passed, so mapping is resolved again from the request's position ID, and a
     * released worker's null context falls back to the application.
     */
    public static InnerAdWorker copyWorker(InnerAdWorker worker) {
        Context appContext = worker.context;
        if (appContext == null) {
            appContext = SceneAdSdk.getApplication();
        }

        return new InnerAdWorker(appContext, worker.request, worker.workerParams);
    }

    private void reportShowStatistics() {
        AdStatisticsReporter.reportShow((this.statisticsBean));
    }

    /**
     * 处理高价缓存的配置结果
     */
    private void handleConfigResult() {
        // Feeds the stored high-eCPM item into a new InnerAdWorkerCallback as if it were a config
        // reply, under a fresh session whose request start is the time given to loadHighEcpm, so
        // high-eCPM loads share the normal chain-building path. A failed item becomes onLoadFailed
        // with code -1; a null item fails the listeners directly.
        if (highEcpmConfigItem != null) {
            String sessionId = AdStatisticsReporter.newSessionId();
            getStatisticsBean(sessionId).setRequestStartTime(requestStartTime);

            if (highEcpmConfigItem.isSuccess()) {
                new InnerAdWorkerCallback(this, sessionId)
                        .onConfigLoaded(highEcpmConfigItem);
            } else {
                new InnerAdWorkerCallback(this, sessionId)
                        .onLoadFailed(-1, highEcpmConfigItem.errorMsg);
            }
        } else {
            if (adListenerProxy != null) {
                adListenerProxy.onAdFailed(ConfigStrings.decode(""));
            }
        }
    }

    private void postConfigResult() {
        // Returns to the main thread, so the callback and the chain it starts run there.
        MainThreadRunner.runOnMain(() -> handleConfigResult());
    }

    public void load() {
        LogUtils.logd(logTag, this + ConfigStrings.decode(""));
        clearFlags();
        // Plain preload: only this flag enables dispatch, the loading flag and the cache lookups
        // in loadAd and the callback.
        addFlag(FLAG_PRELOAD);
        loadAd();
    }

    public void showDefault(Activity activity) {
        // -1 is the code passed when the caller gives none; showWithParams passes it too.
        showActivity(activity, -1, null);
    }

    /**
     * @param activity
     * @param code
     */
    public void showWithCode(Activity activity, int code) {
        showActivity(activity, code, null);
    }

    /**
     * @param activity
     * @param params
     */
    public void showWithParams(Activity activity, AdWorkerParams params) {
        showActivity(activity, -1, params);
    }

    /**
     * 填充数加一
     *
     * @param sessionId
     */
    public void incrementFillCount(String sessionId) {
        // Counters are kept per session, so parallel loads do not mix; reportLoadResult copies
        // them into the reported statistics.
        PlacementStatistics statistics = getStatisticsBean(sessionId);
        statistics.setFillCount(statistics.getFillCount() + 1);
    }

    /**
     * 请求数加一
     */
    public void incrementRequestCount(String sessionId) {
        PlacementStatistics statistics = getStatisticsBean(sessionId);
        statistics.setUnitRequestNum(statistics.getUnitRequestNum() + 1);
    }

    public void showActivity(Activity activity, int code, AdWorkerParams adWorkerParams) {
        // New params replace the stored ones before the show is posted; null keeps the old params.
        // The show itself always runs on the main thread.
        if (adWorkerParams != null) {
            this.workerParams = adWorkerParams;
        }

        MainThreadRunner.runOnMain(() -> showInner(activity, code));
    }

    /**
     * 重置加载状态标记
     */
    private void resetLoadState() {
        // Called by the proxy on load success or failure. Removing all handler callbacks cancels
        // the pending timeout, the loading flag is freed for the next preload, and isLoadAborted
        // records that a result, not the timeout, ended this load.
        handler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        isLoadAborted = true;
    }

    /**
     * 加载超时后释放加载状态
     */
    private void releaseLoadingState() {
        // Timeout path posted by the callback after the chain starts. The flag is released in
        // every case, but the dispatch center hears of the finished load only if no result arrived
        // first.
        loadingFlag.compareAndSet(true, false);
        if (!isLoadAborted) {
            VAdRequestDispatchCenter.getInstance().notifyLoadFinished(this);
        }
    }

    private void clearFlags() {
        flags = 0;
    }

    private void clearFlag(int flag) {
        // Clears only the given bits; e.g. 0x82 with 0x80 leaves 0x02.
        flags = flags & ~flag;
    }

    public void loadPushCache() {
        // Push-cache load that builds a real chain; createLoaderChain passes it to the factory as
        // a cache load.
        clearFlags();
        addFlag(FLAG_PUSH_CACHE);
        loadAd();
    }

    public boolean isAllLoaded() {
        // A null chain counts as fully loaded, so loadAd's half-loaded shortcut cannot fire before
        // the first chain exists.
        if (loaderChain == null) {
            return true;
        }
        BaseAdLoaderChain chain = loaderChain;
        while (chain != null) {
            if (!chain.isLoaded()) {
                return false;
            }
            chain = chain.getNext();
        }
        return true;
    }

    @Keep
    public void trackMGet() {
        // The shared bean keeps values set by earlier events; only the time, the loader presence
        // and, when a loader exists, its eCPM values are refreshed before the get report.
        statisticsBean.setRequestTime(SystemClock.uptimeMillis());
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            statisticsBean.setHasLoader(true);
            statisticsBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
            statisticsBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
        } else {
            statisticsBean.setHasLoader(false);
        }
        AdStatisticsReporter.reportGet(statisticsBean);
    }

    @Keep
    public void trackMPrepare() {
        // Prepare report: stamps the time, adds the scene when params exist, records flag -1 and
        // the device ID on the shared bean.
        statisticsBean.setPrepareTime(SystemClock.uptimeMillis());

        if (workerParams != null) {
            statisticsBean.setAdScene(workerParams.getAdScene());
        }
        statisticsBean.addFlag(-1);
        statisticsBean.setDeviceId(CommonUtils.getDeviceId());
        AdStatisticsReporter.reportPrepare(statisticsBean);
    }

    private void showInner(Activity activity, int code) {
        // A destroyed worker, or one without a chain, ignores the show request; no failure reaches
        // the listeners.
        if (!isDestroyed()) {
            if (loaderChain != null) {
                loaderChain.show(activity, code);
            }
        }
    }

    public boolean isPreload() {
        return hasFlag(FLAG_PRELOAD);
    }

    public int getLoaderChainLength() {
        // Counts the nodes of the inner chain when the head is a LoaderChainWrapper, so the
        // wrapper itself is not counted; e.g. a wrapper over three nodes gives 3.
        int length = 0;
        BaseAdLoaderChain chain = loaderChain;

        if (chain instanceof LoaderChainWrapper) {
            chain = ((LoaderChainWrapper) chain).getInnerChain();
        }

        while (chain != null) {
            chain = chain.getNext();
            length++;
        }
        return length;
    }

    public void reportLoadResult(String sessionId) {
        // Sends the load-take statistics for one session only once, guarded by its reported flag,
        // then always returns the per-position pool under placementId. With a current loader, its
        // own bean is reported, and in cache mode it is filled with both the cached and the
        // current placement. Without a loader, the bean stored before loading is reported.
        PlacementStatistics pStatistics = getStatisticsBean(sessionId);
        boolean reported = pStatistics.isReported();
        int fillCount = pStatistics.getFillCount();
        int requestNum = pStatistics.getUnitRequestNum();
        String requestType = pStatistics.getUnitRequestType();
        StatisticsAdBean statisticsAdBean = pStatistics.getStatisticsBean();

        if (!reported) {
            AdLoader loader = getCurrentLoader();
            if (loader != null) {
                StatisticsAdBean currentLoaderSatBean = loader.getStatisticsAdBean();
                if (isCacheMode()) {
                    currentLoaderSatBean.setStgType(ConfigStrings.decode(""));
                    // cachePlacementInfo is required here; setCacheInfo, the only way into cache
                    // mode, sets it before loading.
                    currentLoaderSatBean.setCachePlacementId(cachePlacementInfo.getPlacementId());
                    currentLoaderSatBean.setCacheSourceId(cachePlacementInfo.getSourceId());
                    currentLoaderSatBean.setCachePlacementEcpm(cachePlacementInfo.getEcpm());
                    currentLoaderSatBean.setCachePlacementPriority(cachePlacementInfo.getPriority());
                    currentLoaderSatBean.setCurrentPlacementId(loader.getPositionId());
                    currentLoaderSatBean.setCurrentSourceId(loader.getSource().getSourceType());
                    currentLoaderSatBean.setCurrentPlacementEcpm(loader.getEcpm());
                    // The cache take below subtracts the cache start from the loader's cache time,
                    // e.g. 1500 and 1200 give 300.
                    currentLoaderSatBean.setCurrentPlacementPriority(loader.getStatisticsAdBean()
                            .getPriority());

                    // 计算缓存时间
                    currentLoaderSatBean.setCacheTake(
                            loader.getCacheTime() - cachePlacementInfo.getCacheStart());
                } else if (isHighEcpmMode()) {
                    currentLoaderSatBean.setStgType(ConfigStrings.decode(""));
                }
                currentLoaderSatBean.setFillCount(fillCount);
                currentLoaderSatBean.setUnitRequestNum(requestNum);
                currentLoaderSatBean.setUnitRequestType(requestType);

                long requestStartTime = pStatistics.getLoadStartTime();
                // The take runs from the load start stored by the callback to the loader's finish
                // time, e.g. a start of 10000 and a finish of 12500 report 2500.
                long take = currentLoaderSatBean.getFinishRequestTime() - requestStartTime;
                AdStatisticsReporter.reportTake(currentLoaderSatBean, take);
                pStatistics.setReported(true);

            } else if (statisticsAdBean != null) {
                if (isCacheMode()) {
                    statisticsAdBean.setStgType(ConfigStrings.decode(""));
                } else if (isHighEcpmMode()) {
                    statisticsAdBean.setStgType(ConfigStrings.decode(""));
                }
                // No loader filled, so the fill count is forced to 0 whatever the counter holds,
                // and the bean's own request take is reported.
                statisticsAdBean.setFillCount(0);
                statisticsAdBean.setUnitRequestNum(requestNum);
                statisticsAdBean.setUnitRequestType(requestType);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatisticsReporter.reportTake(statisticsAdBean, statisticsAdBean.getAdRequestTake());
                pStatistics.setReported(true);
            }
        }

        // Runs even when nothing was reported; the key is the placement ID, not the session ID.
        putIntoPool(this.placementId);
    }

    public boolean isFromLoader() {
        return hasFlag(FLAG_FROM_LOADER);
    }

    /**
     * 在主线程释放资源
     */
    public void destroyLater() {
        // Release runs on the main thread, the thread that show and the callback's posted
        // notifications use.
        MainThreadRunner.executeOnMain(() -> releaseResources(), false);
    }

    /**
     * 输出调试Log
     *
     * @param appendLog
     */
    public String appendDebugLog(String appendLog) {
        // Log只在Debug下记录
        if (!SceneAdSdk.isDebug()) {
            return ConfigStrings.decode("");
        } else {
            // In debug mode each entry becomes one line and the whole log so far is returned;
            // outside debug mode nothing is stored and the builder is never created.
            if (debugLog == null) {
                debugLog = new StringBuilder("");
            }
            debugLog.append(appendLog);
            debugLog.append("\n");
            return debugLog.toString();
        }
    }

    public void putIntoPool(String sessionId) {
        // Slot 1 holds high-eCPM loaders and slot 0 all others; the argument is used as the key,
        // and reportLoadResult passes placementId.
        if (isHighEcpmMode()) {
            AdLoaderPool.getInstance().addToPool(1, sessionId, adLoaderPool);
        } else {
            AdLoaderPool.getInstance().addToPool(0, sessionId, adLoaderPool);
        }
    }

    /**
     * 使用传入的加载器加载
     *
     * @param loader
     */
    public void loadWithLoader(AdLoader loader) {
        // The loader is stored before loadAd, which shows it once the position config is known,
        // either locally or from the callback.
        clearFlags();
        this.addFlag(FLAG_FROM_LOADER);
        this.pendingLoader = loader;
        loadAd();
    }

    /**
     * 获取有效的广告位ID
     *
     * @return
     */
    public String getEffectivePosId() {
        // Null and empty virtual IDs both fall back to posId.
        if (TextUtils.isEmpty(vAdPosId)) {
            return posId;
        } else {
            return vAdPosId;
        }
    }

    public String getFlagsBinary() {
        // Used as the load mode in statistics; e.g. a plain preload gives "1" and the push-cache
        // probe gives "10000010".
        return Integer.toBinaryString(flags);
    }

    /**
     * @return
     */
    public IAdListener2 getAdListener() {
        return adListenerProxy;
    }

    public String getDebugLog() {
        // Creates the builder on first read, so an empty log is returned rather than null.
        if (debugLog == null) {
            debugLog = new StringBuilder("");
        }
        return debugLog.toString();
    }

    public void handleClose() {
        // Listeners are told first, then the current loader is destroyed; loaderChain itself is
        // kept.
        if (adListenerProxy != null) {
            adListenerProxy.onAdClosed();
        }

        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            destroyLoader(loader);
        }
    }

    /**
     * 当前广告是否是高价缓存
     *
     * @return 是的时候返回true
     */
    public boolean isHighEcpmMode() {
        return hasFlag(FLAG_HIGH_ECPM);
    }

    public void setCacheInfo(CachePlacementInfo info) {
        // The cache info is stored before loadAd because reportLoadResult reads it in cache mode.
        clearFlags();
        addFlag(FLAG_CACHE_MODE);
        cachePlacementInfo = info;
        loadAd();
    }

    public void openPath(SceneAdPath adPath) {
        // A null path is logged and ignored; otherwise it is written onto the request, which
        // copies made by copyWorker share.
        if (adPath == null) {
            LogUtils.logw(null, ConfigStrings.decode(""));
            return;
        }
        LogUtils.logi(null, ConfigStrings.decode("") + adPath.getSceneType()
                + ConfigStrings.decode("") + adPath.getPathId());
        request.setAdPath(adPath);
    }

    public boolean isDestroyed() {
        return destroyed.get();
    }

    public void markFinished() {
        // Only sets a marker read by isMarkedFinished; nothing in the loading flow checks it.
        finished = true;
    }

    public String getPositionTypeString() {
        return String.valueOf(adPositionType);
    }

    void addAdListener(IAdListener listener) {
        // Package-private, so only code in this package adds listeners after construction.
        this.adListeners.add(listener);
    }

    public void cacheLoader(String placementId, AdLoader loader) {
        // Stores into this position's own pool, not the global cache, under the given placement ID
        // and the slot of the current mode.
        if (isHighEcpmMode()) {
            adLoaderPool.putLoader(placementId, 1, loader);
        } else {
            adLoaderPool.putLoader(placementId, 0, loader);
        }
    }

    public AdInfo getCurrentAdInfo() {
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            return loader.getAdInfo();
        } else {
            return null;
        }
    }

    public boolean isMarkedFinished() {
        return this.finished;
    }

    public String getAdPosId() {
        return posId;
    }

    public String getLogTag() {
        return logTag;
    }

    public boolean isEventReported(String sessionId) {
        // Goes through getStatisticsBean, so asking about an unknown session creates its entry.
        return getStatisticsBean(sessionId).isEventReported();
    }

    /**
     * 创建广告加载链，已有的加载链会先被重置
     */
    private void createLoaderChain(String sessionId, PositionConfigBean config) {

        // A config without ad entries returns before touching the current chain.
        if (config.getAdConfig() == null) {
            return;
        }

        // An existing chain is reset before it is replaced. In debug builds a log and a toast warn
        // when its current loader holds an ad that was never shown or closed.
        if (loaderChain != null) {
            if (SceneAdSdk.isDebug() && loaderChain != null) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isHasTransferShow() && !adClosed) {
                    LogUtils.loge(logTag, ConfigStrings.decode(""));
                    LogUtils.loge(logTag, ConfigStrings.decode(""));
                    ToastUtils.showShort(ConfigStrings.decode(""));
                }
            }

            adClosed = false;

            loaderChain.reset();
        }

        long elapsedTime = SystemClock.uptimeMillis() - loadStartTime;

        // Every mode except plain preload and loader-driven load counts as a cache load for the
        // factory; e.g. loadWithDelay sets FLAG_DELAY and gets cacheMode true.
        boolean isCacheMode = isPushCache() ||
                isCacheMode() ||
                isDelayLoad() ||
                isHighEcpmMode();

        AdLoaderFactory.LoaderParams loaderParams = new AdLoaderFactory.LoaderParams();
        loaderParams.sessionId = sessionId;
        loaderParams.cacheMode = isCacheMode;
        loaderParams.context = context;
        loaderParams.worker = this;
        loaderParams.config = config;
        loaderParams.request = request;
        loaderParams.elapsedTime = elapsedTime;

        // The factory may return null; onConfigLoaded checks for that and fails the load.
        loaderChain = AdLoaderFactory.create(loaderParams);
    }


    public void loadHighEcpm(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem,
                             long requestStart, long requestFinish) {
        clearFlags();
        // The item and timings are stored before loadAd, which hands them on through
        // handleConfigResult.
        addFlag(FLAG_HIGH_ECPM);
        this.highEcpmConfigItem = configItem;
        this.requestStartTime = requestStart;
        this.finishRequestTime = requestFinish;
        loadAd();
    }

    public void loadWithDelay() {
        clearFlags();
        // Delay mode has no branch of its own in loadAd: it goes to the remote request and is
        // passed to the factory as a cache load.
        addFlag(FLAG_DELAY);
        loadAd();
    }

    /**
     * @return
     */
    public AdLoader getCurrentLoader() {
        // Null whenever no chain exists; otherwise the chain decides which loader is current.
        if (loaderChain != null) {
            return loaderChain.getCurrentLoader();
        }
        return null;
    }

    /**
     * 从缓存中取出加载器，可选择与高价缓存池比较 ecpm
     *
     * @param useHighEcpmPool
     * @return
     */
    public AdLoader pollCachedLoader(boolean useHighEcpmPool) {
        // Same comparison as loadFromHighEcpmPool, with ties going to the own cache, but
        // placementId is left unchanged. When the pool is skipped or empty, the next loader of the
        // effective position's own cache is returned, which may be null.
        String effectivePosId = getEffectivePosId();
        String positionType = getPositionTypeString();
        AdLoader loader;
        if (useHighEcpmPool) {
            AdLoader poolLoader = AdLoaderPool.getInstance().getCachedLoader(positionType);
            if (poolLoader != null) {
                AdLoader cacheLoader = AdLoaderPool.getInstance().peekLoader(effectivePosId);
                if (cacheLoader != null) {
                    if (cacheLoader.getEcpm() >= poolLoader.getEcpm()) {
                        loader = AdLoaderPool.getInstance().getNextLoader(effectivePosId);
                        loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(poolLoader.getEcpm());
                        poolLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(cacheLoader.getEcpm());
                        AdStatisticsReporter.reportCacheWin(poolLoader.getStatisticsAdBean());
                    } else {
                        loader = AdLoaderPool.getInstance().pollLoader(positionType);
                        loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(cacheLoader.getEcpm());
                    }
                } else {
                    loader = AdLoaderPool.getInstance().pollLoader(positionType);
                }
            } else {
                loader = null;
            }
        } else {
            loader = null;
        }
        return loader == null ? AdLoaderPool.getInstance().getNextLoader(effectivePosId) : loader;
    }

    /**
     * 获取高价缓存池唯一id
     *
     * @return
     */
    public String getCachePlacementId() {
        // Whatever key the last load resolved: the effective position ID or the position-type
        // string.
        return placementId;
    }

    /**
     * 是否延迟加载
     *
     * @return
     */
    public boolean isDelayLoad() {
        return hasFlag(FLAG_DELAY);
    }

    /**
     * @return
     */
    public boolean isSupportNativeRender2() {
        // False when there is no current loader.
        return (getCurrentLoader() != null && getCurrentLoader().isSupportNativeRender());
    }

    public void markCompleted() {
        addFlag(FLAG_COMPLETED);
    }

    public boolean isCompleted() {
        return hasFlag(FLAG_COMPLETED);
    }

    /**
     * @return
     */
    public boolean isHighEcpmPool() {
        return hasFlag(FLAG_HIGH_ECPM_POOL);
    }

    public Double getHighEcpm() {
        // Null when the worker was never given cache info.
        return cachePlacementInfo == null ? null : cachePlacementInfo.getEcpm();
    }

    /**
     * 获取广告源
     *
     * @return
     */
    public AdSource getAdSource() {
        AdLoader currentLoader = getCurrentLoader();
        return currentLoader != null ? currentLoader.getSource() : null;
    }

    public AdWorkerParams getWorkerParams() {
        return workerParams;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    /**
     * 使用对象池中的对象
     *
     * @param sessionId
     * @param placementId
     * @return
     */
    public AdLoader getLoaderFromPool(String sessionId, String placementId) {
        if (isHighEcpmMode()) {
            // Reads from this position's own pool, using the slot of the current mode.
            return adLoaderPool.getFromPool(sessionId, placementId, 1);
        } else {
            return adLoaderPool.getFromPool(sessionId, placementId, 0);
        }
    }

    /**
     * 构建监听代理
     *
     * @param listener
     */
    public void setupListener(IAdListener listener) {
        // Replaces the proxy with one that wraps the given listener and the listener list. Show
        // results are reported on the main thread only when the shared statistics hold a show
        // state, while the listener call itself happens at once on the calling thread.
        adListenerProxy = new SimpleAdListenerProxy(listener, adListeners) {
            @Override
            public void onAdShowed() {
                MainThreadRunner.runOnMain(() -> {
                    // Without a show state no show statistics are sent; listeners still receive
                    // the event.
                    if (statisticsBean.getAdShowState() == null) {
                        return;
                    }
                    AdLoader loader = getCurrentLoader();
                    if (loader != null) {
                        statisticsBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
                        statisticsBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
                    }
                    statisticsBean.setShowSuccess(true);
                    statisticsBean.setShowCode(200);
                    statisticsBean.setShowMessage("");
                    reportShowStatistics();
                });
                super.onAdShowed();
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                MainThreadRunner.runOnMain(() -> {
                    if (statisticsBean.getAdShowState() == null) {
                        return;
                    }
                    AdLoader loader = getCurrentLoader();
                    if (loader != null) {
                        statisticsBean.setAdEcpm(loader.getStatisticsAdBean().getAdEcpm());
                        statisticsBean.setAdEcpmReveal(loader.getStatisticsAdBean().getAdEcpmReveal());
                    }
                    statisticsBean.setShowSuccess(false);
                    // The code and message come from errorInfo, which therefore must be non-null.
                    statisticsBean.setShowCode(errorInfo.getCode());
                    statisticsBean.setShowMessage(errorInfo.getMessage());
                    reportShowStatistics();
                });
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdClosed() {
                // 标记广告已关闭
                adClosed = true;
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String msg) {
                // Load state is released before listeners hear the failure, so a listener may
                // start a new preload right away.
                LogUtils.logd(logTag, InnerAdWorker.this + ConfigStrings.decode(""));
                resetLoadState();
                super.onAdFailed(msg);
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logd(logTag, InnerAdWorker.this + ConfigStrings.decode(""));
                // Same release as on failure, before listeners are notified.
                resetLoadState();

                super.onAdLoaded();

                // 已被销毁但广告没有被用掉时，放入缓存池
                if (isDestroyed()) {
                    AdLoader loader = getCurrentLoader();
                    if (loader != null && !loader.isHasTransferShow()
                            && !loader.isCache() && loader.getPriorityS() != 0) {
                        if (isHighEcpmMode()) {
                            AdLoaderPool.getInstance().putLoader(placementId, 1, loader);
                        } else {
                            AdLoaderPool.getInstance().putLoader(placementId, 0, loader);
                        }
                    }
                }
            }
        };
    }


    /**
     * 广告位配置请求的回调
     */
    private static class InnerAdWorkerCallback implements AdListenerCallback {

        /**
         * Every entry point checks that the worker exists and is not destroyed, so a reply to a
         * released worker is dropped.
         */
        private final InnerAdWorker worker;

        /**
         * Session opened by loadAd or handleConfigResult; all statistics written here go to its
         * entry.
         */
        private final String sessionId;

        public InnerAdWorkerCallback(InnerAdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        @Override
        public void onConfigLoaded(PositionConfigBean config) {
            // Config reply for one session. It repeats loadAd's preload shortcuts against the
            // fresh config, then the loader-driven and probe shortcuts, and only then builds,
            // starts and times a loader chain.
            if (worker == null || worker.isDestroyed()) {
                return;
            }

            worker.vAdPosId = config.getVAdPosId();
            worker.adPositionType = config.getAdPositionType();
            worker.adPositionTypeName = config.getAdPositionTypeName();

            worker.fillStatisticsFromConfig(config);

            boolean isHighEcpm = worker.isHighEcpmMode();
            // High-eCPM loads fill the type-keyed pool, so placementId becomes the position-type
            // string, e.g. type 3 gives "3".
            if (isHighEcpm) {
                worker.placementId = String.valueOf(config.getAdPositionType());
            } else {
                worker.placementId = worker.getEffectivePosId();
            }

            // Unlike loadAd, this branch does not take loadingFlag; the flag keeps whatever state
            // loadAd left.
            if (worker.isPreload()) {
                // 尝试进行虚拟广告位内的派单，如果派单失败，则继续原始流程
                if (!TextUtils.isEmpty(worker.vAdPosId)) {
                    if (VAdRequestDispatchCenter.getInstance()
                            .tryDispatch(worker.vAdPosId, worker)) {
                        LogUtils.logv(worker.logTag,
                                ConfigStrings.decode("") + worker.posId +
                                ConfigStrings.decode("") + worker.vAdPosId + ConfigStrings.decode(""));
                        return;
                    }
                    LogUtils.logv(worker.logTag, ConfigStrings.decode("") + worker.posId +
                            ConfigStrings.decode("") + worker.vAdPosId + ConfigStrings.decode(""));
                }

                // 高价缓存逻辑
                if (config.isEnableCacheHighEcpmAdPool()) {
                    AdLoader loader = null;
                    String cacheTypeAdPos = worker.getPositionTypeString();

                    // Without caching enabled only a log is written, so unlike loadAd the
                    // high-eCPM pool is not polled directly; the pool is still asked to refill
                    // below.
                    if (config.isEnableCache()) {
                        loader = worker.loadFromHighEcpmPool(worker.placementId, cacheTypeAdPos);
                    } else {
                        LogUtils.logi(worker.logTag, ConfigStrings.decode(""));
                    }
                    // 有高价缓存，直接进行使用
                    if (loader != null) {
                        LogUtils.logi(worker.logTag, ConfigStrings.decode("") + loader.getPositionId());
                        worker.showFromLoader(config, loader);
                        return;
                    }

                    worker.statisticsBean.addFlag(0);

                    AdHighEcpmPoolLoader.getInstance().loadPool(cacheTypeAdPos);
                } else {
                    LogUtils.loge(worker.logTag, ConfigStrings.decode(""));
                }

                if (config.isEnableCache()) {
                    AdLoader cacheLoader = AdLoaderPool.getInstance().getNextLoader(worker.placementId);
                    if (cacheLoader != null) {
                        // 显示已经缓存好的一个广告对象
                        worker.showFromLoader(config, cacheLoader);
                        return;
                    }
                }
            }

            // Loader-driven loads show the passed loader and never build their own chain.
            if (worker.isFromLoader() && worker.pendingLoader != null) {
                worker.showCachedLoader(config, worker.pendingLoader);
                LogUtils.logv(worker.logTag, worker.posId + " "
                        + worker.vAdPosId + ConfigStrings.decode(""));
                return;
            }

            // 只查询缓存池
            if (worker.isHighEcpmPool()
                    && AdLoaderPool.getInstance().peekLoader(worker.placementId) != null) {
                LogUtils.logd(worker.logTag, worker.posId + " "
                        + worker.vAdPosId + ConfigStrings.decode(""));
                if (worker.adListenerProxy != null) {
                    worker.adListenerProxy.onAdLoaded();
                }
                return;
            }

            // The waiting value comes from the stratify config for this position type and is
            // written into every load statistic below.
            final int adPositionType = config.getAdPositionType();
            final int stratifyWaiting = AdConfigManager.getInstance()
                    .getStratifyConfig(adPositionType).stratifyWaiting;

            PlacementStatistics statistics = worker.getStatisticsBean(sessionId);
            long requestStartTime = statistics.getRequestStartTime();

            // 策略存在但没有可用的广告配置
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                StatisticsAdBean loadStatistics =
                        StatisticsAdBean.makeCommonStatisticsAdBean(config);
                loadStatistics.setSessionId(sessionId);
                loadStatistics.setAdPosId(worker.posId);
                loadStatistics.setStartRequestTime(SystemClock.uptimeMillis());

                if (worker.isCacheMode()) {
                    loadStatistics.setStgType(
                            ConfigStrings.decode(""));
                } else if (worker.isHighEcpmMode()) {
                    loadStatistics.setStgType(
                            ConfigStrings.decode(""));
                } else {
                    loadStatistics.setStgType(config.isCache() ?
                            ConfigStrings.decode("") :
                            ConfigStrings.decode(""));
                }

                if (worker.isHighEcpmMode()) {
                    loadStatistics.setFinishRequestTime(worker.finishRequestTime);
                } else {
                    loadStatistics.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                loadStatistics.setFinishRequestTime(SystemClock.uptimeMillis());
                loadStatistics.setConfigResultCode(0);
                loadStatistics.setStratifyBestWaiting(stratifyWaiting);
                loadStatistics.setLoadMode(worker.getFlagsBinary());

                if (worker.workerParams != null) {
                    loadStatistics.setEventDataJsonObject(
                            worker.workerParams.getEventDataJsonObject());
                }

                AdStatisticsReporter.reportLoad(loadStatistics);
                LogUtils.logv(worker.logTag, worker.posId + " " + worker.vAdPosId + ConfigStrings.decode(""));

                MainThreadRunner.runOnMain(() -> notifyPosFailed(config));
                return;
            }

            // The load start is stored per session; reportLoadResult measures the take from it.
            long loadStartTime = SystemClock.uptimeMillis();
            statistics.setLoadStartTime(loadStartTime);

            // This bean describes the load before any loader fills. It is kept in the session so
            // reportLoadResult can report it when no loader succeeds.
            StatisticsAdBean beforeLoadStatistics = StatisticsAdBean.makeCommonStatisticsAdBean(config);
            beforeLoadStatistics.setSessionId(sessionId);
            beforeLoadStatistics.setAdPosId(worker.posId);
            beforeLoadStatistics.setStartRequestTime(loadStartTime);
            if (worker.isCacheMode()) {
                beforeLoadStatistics.setStgType(
                        ConfigStrings.decode(""));
            } else if (worker.isHighEcpmMode()) {
                beforeLoadStatistics.setStgType(
                        ConfigStrings.decode(""));
            } else {
                beforeLoadStatistics.setStgType(config.isCache() ?
                        ConfigStrings.decode("") :
                        ConfigStrings.decode(""));
            }
            beforeLoadStatistics.setStratifyBestWaiting(stratifyWaiting);

            List<PositionConfigBean.PositionConfigItem> adConfig = config.getAdConfig();
            // The priority is taken from the last config entry, e.g. entries with priorities 1, 2
            // and 3 record "3".
            if (adConfig != null && adConfig.size() > 0) {
                beforeLoadStatistics.setPriority(
                        String.valueOf(adConfig.get(adConfig.size() - 1).getPriorityS()));
            }

            beforeLoadStatistics.setLoadMode(worker.getFlagsBinary());
            if (worker.workerParams != null) {
                beforeLoadStatistics.setEventDataJsonObject(
                        worker.workerParams.getEventDataJsonObject());
            }
            statistics.setStatisticsBean(beforeLoadStatistics);

            // This bean is reported at once. It spans the config request, from the time loadAd
            // stored to now, or to the finish time given to loadHighEcpm.
            StatisticsAdBean loadAfterStatistics =
                    StatisticsAdBean.makeCommonStatisticsAdBean(config);
            loadAfterStatistics.setSessionId(sessionId);
            loadAfterStatistics.setAdPosId(worker.posId);
            loadAfterStatistics.setStartRequestTime(requestStartTime);

            if (worker.isCacheMode()) {
                loadAfterStatistics.setStgType(ConfigStrings.decode(""));
            } else if (worker.isHighEcpmMode()) {
                loadAfterStatistics.setStgType(ConfigStrings.decode(""));
            } else {
                loadAfterStatistics.setStgType(config.isCache() ?
                        ConfigStrings.decode("") : ConfigStrings.decode(""));
            }

            if (worker.isHighEcpmMode()) {
                loadAfterStatistics.setFinishRequestTime(worker.finishRequestTime);
            } else {
                loadAfterStatistics.setFinishRequestTime(SystemClock.uptimeMillis());
            }

            loadAfterStatistics.setConfigResultCode(0);
            loadAfterStatistics.setStratifyBestWaiting(stratifyWaiting);

            loadAfterStatistics.setLoadMode(worker.getFlagsBinary());
            if (worker.workerParams != null) {
                loadAfterStatistics.setEventDataJsonObject(
                        worker.workerParams.getEventDataJsonObject());
            }
            AdStatisticsReporter.reportLoad(loadAfterStatistics);

            String appendLog = ConfigStrings.decode("") +
                    worker.parentPosId;
            worker.appendDebugLog(appendLog);
            appendLog = ConfigStrings.decode("") +
                    worker.posId;
            worker.appendDebugLog(appendLog);
            appendLog = ConfigStrings.decode("") +
                    config.getCpAdPosId();
            worker.appendDebugLog(appendLog);
            appendLog = ConfigStrings.decode("") +
                    config.getVAdPosId();
            worker.appendDebugLog(appendLog);
            appendLog = ConfigStrings.decode("") + config.getAdPosName();
            worker.appendDebugLog(appendLog);
            appendLog = ConfigStrings.decode("") + config.getStgId();
            worker.appendDebugLog(appendLog);

            LogUtils.logd(worker.logTag, ConfigStrings.decode("")
                    + worker.parentPosId + ConfigStrings.decode("") + worker.posId
                    + ConfigStrings.decode(""));
            LogUtils.logd(worker.logTag, ConfigStrings.decode("")
                    + worker.parentPosId + ConfigStrings.decode("")
                    + worker.posId + ConfigStrings.decode("") + config.getVAdPosId());
            // 创建对应的加载链
            worker.createLoaderChain(sessionId, config);

            // A null chain fails the listeners on the main thread (in cache mode after reporting
            // the session) and tracks event 2 for the position.
            if (worker.loaderChain == null) {
                LogUtils.loge(worker.logTag, ConfigStrings.decode("") + worker.parentPosId + ConfigStrings.decode("") + worker.posId + ConfigStrings.decode(""));

                MainThreadRunner.runOnMain(() -> notifyLoadFailed());

                StatisticsTracker.getInstance(worker.context)
                        .track(
                                2,
                                worker.posId,
                                "",
                                "",
                                ConfigStrings.decode("")
                        );
                return;
            }


            // isLoadAborted is cleared before start, so a result delivered during start sets it
            // back to true and the later timeout does not notify the dispatch center.
            worker.markLoadType(sessionId);
            LogUtils.logd(worker.logTag, ConfigStrings.decode("") + worker.posId);
            worker.isLoadAborted = false;

            worker.loaderChain.start();
            int loaderChainLength = worker.getLoaderChainLength();

            // 超时后释放加载状态
            worker.handler.removeCallbacksAndMessages(null);
            worker.handler.postDelayed(worker::releaseLoadingState,
                    worker.loaderChain.getDelayMs() * loaderChainLength);
        }

        private void notifyLoadFailed() {
            // In cache mode the session's result is reported and the pool returned before the
            // failure reaches listeners.
            if (worker.isCacheMode()) {
                LogUtils.logi(worker.logTag, ConfigStrings.decode(""));
                worker.reportLoadResult(sessionId);
            }

            if (worker.adListenerProxy != null) {
                worker.adListenerProxy.onAdFailed(
                        ConfigStrings.decode("") + worker.parentPosId + ConfigStrings.decode("") + worker.posId + ConfigStrings.decode(""));
            }
        }

        private void notifyPosFailed(PositionConfigBean config) {
            // The position name goes into the debug log and starts the failure message.
            worker.appendDebugLog(config.getAdPosName());
            if (worker.adListenerProxy != null) {
                worker.adListenerProxy.onAdFailed(config.getAdPosName() + ConfigStrings.decode(""));
            }
        }

        private void notifyFailureMessage(String message) {
            // The same message goes into the debug log and to the listeners.
            worker.appendDebugLog(message);
            if (worker.adListenerProxy != null) {
                worker.adListenerProxy.onAdFailed(message);
            }
        }

        @Override
        public void onLoadFailed(int errorCode, String errMsg) {
            // Config request failed. A load statistic with the error code and message is reported,
            // event 3 is tracked with the message, and listeners get the message on the main
            // thread. Code -2 only changes the logging; the elapsed time is just logged, e.g. a
            // request at 1000 and a failure at 1800 log 800.
            if (worker == null || worker.isDestroyed()) {
                return;
            }
            long requestStartTime = worker.getStatisticsBean(sessionId).getRequestStartTime();
            if (errorCode == -2) {
                LogUtils.loge(null, ConfigStrings.decode(""));
                LogUtils.loge(null, ConfigStrings.decode("") + worker.posId + ConfigStrings.decode("")
                        + errorCode + " " + errMsg + ConfigStrings.decode(""));
                LogUtils.loge(null, ConfigStrings.decode(""));
                LogUtils.loge(null, ConfigStrings.decode(""));
                LogUtils.loge(null, ConfigStrings.decode(""));
                LogUtils.loge(null, ConfigStrings.decode(""));
            } else {
                LogUtils.loge(null, worker.posId + ConfigStrings.decode("") + errorCode + " " + errMsg);
            }
            long loadFinishTime = SystemClock.uptimeMillis();
            long wastTime = loadFinishTime - requestStartTime;
            LogUtils.logi(null, ConfigStrings.decode("") + worker.posId + ConfigStrings.decode("") + wastTime);

            StatisticsAdBean loadFailStatistics = new StatisticsAdBean();
            loadFailStatistics.setSessionId(sessionId);
            loadFailStatistics.setAdPosId(worker.posId);
            loadFailStatistics.setStartRequestTime(requestStartTime);

            if (worker.isHighEcpmMode()) {
                loadFailStatistics.setFinishRequestTime(worker.finishRequestTime);
            } else {
                loadFailStatistics.setFinishRequestTime(SystemClock.uptimeMillis());
            }

            if (worker.isCacheMode()) {
                loadFailStatistics.setStgType(ConfigStrings.decode(""));
            } else if (worker.isHighEcpmMode()) {
                loadFailStatistics.setStgType(ConfigStrings.decode(""));
            } else {
                loadFailStatistics.setStgType(ConfigStrings.decode(""));
            }

            loadFailStatistics.setConfigResultCode(errorCode);
            loadFailStatistics.setConfigResultMessage(errMsg);

            loadFailStatistics.setLoadMode(worker.getFlagsBinary());
            if (worker.workerParams != null) {
                loadFailStatistics.setEventDataJsonObject(
                        worker.workerParams.getEventDataJsonObject());
            }

            AdStatisticsReporter.reportLoad(loadFailStatistics);

            StatisticsTracker.getInstance(worker.context)
                    .track(
                            3,
                            worker.posId,
                            "",
                            "",
                            errMsg
                    );
            MainThreadRunner.runOnMain(() -> notifyFailureMessage(errMsg));
        }
    }

    /**
     * 显示传入的loader
     *
     * @param stratifyConfig
     * @param loader
     */
    private void showCachedLoader(PositionConfigBean stratifyConfig, AdLoader loader) {
        // Like showFromLoader, but it leaves the loader's target worker and strategy type alone,
        // does not set loaded and records no statistics flag; it only builds and starts a chain
        // around the given loader.
        ShowParamsBuilder builder = new ShowParamsBuilder();
        builder.setWorker(this);
        builder.setPosId(posId);
        builder.setListener(adListenerProxy);
        builder.setContext(context);
        builder.setWorkerParams(workerParams);
        builder.setStgId(stratifyConfig.getStgId());
        builder.setAdPositionType(stratifyConfig.getAdPositionType());
        builder.setSessionId(loader.getSessionId());

        loaderChain = AdChainBuilder.build(builder, loader);

        appendDebugLog(ConfigStrings.decode("") + loader.getSource().getSourceType());
        appendDebugLog(ConfigStrings.decode("") + loader.getPriorityS());
        appendDebugLog(ConfigStrings.decode("") + loader.getWeightL());
        appendDebugLog(ConfigStrings.decode(""));
        appendDebugLog(ConfigStrings.decode("") + loader.getPositionId());
        loaderChain.start();
    }

    /**
     * 将广告位配置写入统计数据
     */
    private void fillStatisticsFromConfig(PositionConfigBean config) {
        // Writes into the one shared AdWorkerStatistics, so a later config overwrites the values
        // of an earlier one.
        statisticsBean.setAdPosId(posId);
        statisticsBean.setAdPosName(config.getAdPosName());
        statisticsBean.setAdPositionType(config.getAdPositionType());
        statisticsBean.setAdPositionTypeName(config.getAdPositionTypeName());
        statisticsBean.setVAdPosId(config.getVAdPosId());
        statisticsBean.setVAdPosName(config.getVadPosName());
        statisticsBean.setStgId(config.getStgId());
        statisticsBean.setStgName(config.getStgName());
        statisticsBean.setCrowdId(config.getCrowdId());
    }

    public String getUnitRequestType(String sessionId) {
        return getStatisticsBean(sessionId).getUnitRequestType();
    }

    public int getRequestNum(String sessionId) {
        return getStatisticsBean(sessionId).getUnitRequestNum();
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    /**
     * 通过sessionId获得statistics类
     *
     * @param sessionId
     * @return
     */
    private PlacementStatistics getStatisticsBean(String sessionId) {
        // Creates the entry on first use, with the placement ID the config manager gives for
        // posId, so read-only callers also create it. ConcurrentHashMap rejects a null session ID
        // with an exception.
        PlacementStatistics statistics;

        if (statisticsMap.containsKey(sessionId)) {
            statistics = statisticsMap.get(sessionId);
        } else {
            statistics = new PlacementStatistics();
            statistics.setPlacementId(
                    AdConfigManager.getInstance().getPlacementIdFor(posId));

            statisticsMap.put(sessionId, statistics);

        }

        return statistics;
    }

    /**
     * 设置log Tag
     *
     * @param tag
     */
    public void setLogTag(String tag) {
        // Replaces the tag built from posId in the constructor; later logs, including the proxy's,
        // use the new tag.
        this.logTag = tag;
    }
}
