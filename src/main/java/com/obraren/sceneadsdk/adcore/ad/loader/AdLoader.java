/*
 * Base for a loader that drives one ad source. It holds the position config item, the listener
 * that receives the source's events, and per-load bookkeeping in a StatisticsAdBean and an
 * AdInfo2. load stamps the start time, copies type, source and eCPM into both, then calls the
 * subclass's loadAfterInit. A subclass reports success through adListener and failure through
 * loadNext, which stamps the finish time and hands control to the owning BaseAdLoaderChain. show
 * marks the loader as shown, counts the show per ad type in AdLoaderManager, then calls doShow.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.AdInfo2;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.InnerAdWorker;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

/**
 * 单个广告源的加载器，子类调用对应广告 SDK
 */
public abstract class AdLoader {

    protected String AD_LOG_TAG;
    protected Context context;
    protected Application application;
    protected AdSource source;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    protected String sceneAdId;
    protected String positionId;
    protected NativeAd<?> nativeAdData;
    protected int property;
    protected Double curADSourceEcpmPrice;
    protected int mutedConfig;
    /** 分层最佳等待时长（毫秒），0 为不限 */
    protected long bestWaiting;

    private final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    /**
     * A second name for the same statistics object, so subclasses and getStatisticsAdBean work on
     * one instance.
     */
    protected final StatisticsAdBean mStatisticsAdBean = statisticsAdBean;
    private String sessionId;
    private InnerAdWorker targetWorker;
    private BaseAdLoaderChain chain;
    /**
     * Set by show and never cleared here; BaseAdLoaderChain.isReady treats a loader that has been
     * shown as not ready.
     */
    private boolean hasTransferShow;
    private boolean cache;
    private long cacheTime;
    private final AdInfo2 adInfo = new AdInfo2();
    private SceneAdRequest sceneAdRequest;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        // The application context is cast to Application; a null context leaves both fields null.
        this.application = context != null ? (Application) context.getApplicationContext() : null;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        // The ad id from the config item, used in logs and returned by getPositionId; null without
        // an item.
        this.positionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        // String.valueOf turns a null scene id into the text "null" rather than throwing.
        this.AD_LOG_TAG = String.valueOf(sceneAdId);
    }

    /** 调用广告 SDK 加载，结果通过 adListener 或 loadNext 返回 */
    protected abstract void loadAfterInit();

    /** 调用广告 SDK 展示 */
    protected abstract void doShow(Activity activity);

    protected AdSourceType getAdSourceType() {
        return null;
    }

    /** 是否视频广告 */
    protected boolean isVideo() {
        return false;
    }

    public void load() {
        LogUtils.logi(AD_LOG_TAG, this + " load " + positionId);
        // Stamped before the subclass call, so the measured request time includes all of
        // loadAfterInit.
        statisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        adInfo.setAdType(getAdSourceType());
        adInfo.setSourceId(source != null ? source.getSourceType() : null);
        if (positionConfigItem != null) {
            // eCPM starts from config; setCurADSourceEcpmPrice may later overwrite the statistics
            // value with the source's price.
            adInfo.setEcpm(positionConfigItem.getEcpm());
            statisticsAdBean.setAdEcpm(positionConfigItem.getEcpm());
        }
        loadAfterInit();
    }

    public void show(Activity activity, int code) {
        hasTransferShow = true;
        // Without a config item the show is counted under type 0.
        AdLoaderManager.getInstance().addShowCount(positionConfigItem != null ? positionConfigItem.getAdType() : 0);
        doShow(activity);
    }

    /** 当前广告源失败，交给加载链的下一个 */
    protected void loadNext() {
        statisticsAdBean.setFinishRequestTime(System.currentTimeMillis());
        // Without a chain, the failure is only timestamped and no listener is told.
        if (chain != null) {
            chain.onLoaderFailed(this);
        }
    }

    protected void loadFailStat(String message) {
        statisticsAdBean.setConfigResultMessage(message);
        LogUtils.loge(AD_LOG_TAG, this + " load failed " + message);
    }

    protected void loadFailStat(int code, String message) {
        loadFailStat(code + " " + message);
    }

    protected void showFailStat(String message) {
        LogUtils.loge(AD_LOG_TAG, this + " show failed " + message);
    }

    /** 比价失败，由胜出的加载器展示 */
    protected void biddingECPMLoss(AdLoader winner) {
        LogUtils.logi(AD_LOG_TAG, this + " bidding loss to " + winner);
    }

    protected void setCurADSourceEcpmPrice(double price) {
        this.curADSourceEcpmPrice = price;
        statisticsAdBean.setAdEcpm(price);
    }

    /** 广告主信息写入统计 */
    protected void setAdvertisersEvent() {
    }

    /** 广告 SDK 返回的广告主信息 */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /** 激励回调带的用户标识 */
    protected String makeRewardCallbackUserid() {
        return StringCipher.decode("");
    }

    /** 激励回调带的附加数据：本次加载的会话 */
    protected String makeRewardCallbackExtraData() {
        return sessionId;
    }

    protected double toPrice(String ecpm) {
        try {
            // The eCPM string is divided by 100, so "1250" gives 12.5. Any parse failure, null
            // included, yields 0.
            return Double.parseDouble(ecpm) / 100.0d;
        } catch (Exception e) {
            return 0;
        }
    }

    protected double convertEcpmToPrice(String ecpm) {
        return toPrice(ecpm);
    }

    protected boolean isBidding() {
        // Follows isSupportCalculateECPM, which is false unless a subclass overrides it.
        return isSupportCalculateECPM();
    }

    /** 原生广告渲染到位即为曝光 */
    protected void renderNativeView() {
        // Only a native ad whose own listener is set gets the showed event.
        if (nativeAdData != null && nativeAdData.getAdListener() != null) {
            nativeAdData.getAdListener().onAdShowed();
        }
    }

    /** 展示前包装原生广告的渲染样式，默认原样返回 */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected void debugToast(String message) {
        LogUtils.logd(AD_LOG_TAG, message);
    }

    public boolean isSupportCache() {
        return true;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public void destroy() {
        // Clears the listener; subclasses that use adListener after destroy must check it for
        // null.
        adListener = null;
    }

    /**
     * Package-private, so only classes in this package can link a chain; BaseAdLoaderChain's
     * constructor does this.
     */
    void setChain(BaseAdLoaderChain chain) {
        this.chain = chain;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public String getPositionId() {
        return positionId;
    }

    public double getEcpm() {
        // 0 when there is no config item.
        return positionConfigItem != null ? positionConfigItem.getEcpm() : 0;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public InnerAdWorker getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(InnerAdWorker targetWorker) {
        this.targetWorker = targetWorker;
    }

    public AdSource getSource() {
        return source;
    }

    public int getPriorityS() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    public int getWeightL() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public BaseAdLoaderChain getParentAdLoaderStratifyGroup() {
        return chain;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // Also copied into the statistics, so reported events carry the session.
        statisticsAdBean.setSessionId(sessionId);
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
        // cacheTime is stamped only when caching is turned on; setting false keeps the old time.
        if (cache) {
            cacheTime = System.currentTimeMillis();
        }
    }

    /** 标记为缓存的加载器，返回自身 */
    public AdLoader toCache() {
        setCache(true);
        return this;
    }

    public SceneAdRequest getSceneAdRequest() {
        return sceneAdRequest;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.sceneAdRequest = sceneAdRequest;
    }

    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    public boolean isSupportNativeRender() {
        return false;
    }
}
