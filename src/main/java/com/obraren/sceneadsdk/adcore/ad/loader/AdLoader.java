package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.AdInfo2;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.InnerAdWorker;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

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

    private final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    private String sessionId;
    private InnerAdWorker targetWorker;
    private BaseAdLoaderChain chain;
    private boolean hasTransferShow;
    private boolean cache;
    private long cacheTime;
    private final AdInfo2 adInfo = new AdInfo2();

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = context != null ? (Application) context.getApplicationContext() : null;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.AD_LOG_TAG = String.valueOf(sceneAdId);
    }

    /** 调用广告 SDK 加载，结果通过 adListener 或 loadNext 返回 */
    protected abstract void loadAd();

    /** 调用广告 SDK 展示 */
    protected abstract void doShow(Activity activity);

    protected AdSourceType getAdSourceType() {
        return null;
    }

    public void load() {
        LogUtils.logi(AD_LOG_TAG, this + " load " + positionId);
        statisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        adInfo.setAdType(getAdSourceType());
        adInfo.setSourceId(source != null ? source.getSourceType() : null);
        if (positionConfigItem != null) {
            adInfo.setEcpm(positionConfigItem.getEcpm());
            statisticsAdBean.setAdEcpm(positionConfigItem.getEcpm());
        }
        loadAd();
    }

    public void show(Activity activity, int code) {
        hasTransferShow = true;
        doShow(activity);
    }

    /** 当前广告源失败，交给加载链的下一个 */
    protected void loadNext() {
        statisticsAdBean.setFinishRequestTime(System.currentTimeMillis());
        if (chain != null) {
            chain.onLoaderFailed(this);
        }
    }

    protected void loadFailStat(String message) {
        statisticsAdBean.setConfigResultMessage(message);
        LogUtils.loge(AD_LOG_TAG, this + " load failed " + message);
    }

    protected void showFailStat(String message) {
        LogUtils.loge(AD_LOG_TAG, this + " show failed " + message);
    }

    public void destroy() {
        adListener = null;
    }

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
        if (cache) {
            cacheTime = System.currentTimeMillis();
        }
    }

    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    public boolean isSupportNativeRender() {
        return false;
    }
}
