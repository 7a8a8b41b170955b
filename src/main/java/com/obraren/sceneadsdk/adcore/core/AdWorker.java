/*
 * Public entry point for loading and showing ads, built on InnerAdWorker. Most methods forward to
 * a differently named inherited method, so the real behaviour lives in the superclass. A listener
 * can be passed to a constructor or set later. Mode queries expose superclass flags for push
 * cache, cache, high-eCPM pool and loader-driven requests, and isNormalMode combines five of them.
 * The only state this class adds is a flag marking a host request for a virtual position.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.obraren.sceneadsdk.adcore.ad.data.AdInfo2;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * 广告加载、展示的入口
 */
public class AdWorker extends InnerAdWorker {

    /**
     * Starts false and can only become true, since no method in this class clears it.
     */
    private boolean loadVAdPosIdHostRequest;

    public AdWorker(Context context, SceneAdRequest request) {
        super(context, request);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        super(context, request, params);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(context, request, params, listener);
    }

    public void setAdListener(IAdListener listener) {
        setupListener(listener);
    }

    public void loadAd() {
        load();
    }

    public void show(Activity activity) {
        showDefault(activity);
    }

    public void show(Activity activity, int reusePolicyMode) {
        showWithCode(activity, reusePolicyMode);
    }

    public AdInfo2 getAdInfo() {
        AdLoader loader = getCurrentLoader();
        // Returns null whenever getCurrentLoader gives null, so callers must check before reading
        // ad info.
        return loader != null ? loader.getAdInfo() : null;
    }

    public AdLoader getSucceedLoader() {
        return getCurrentLoader();
    }

    /**
     * The three cache keys come from different sources: the cache placement id, the effective
     * position id and the position type string.
     */
    public String getCacheKey() {
        return getCachePlacementId();
    }

    public String getNormalCacheKey() {
        return getEffectivePosId();
    }

    public String getHighEcpmPoolCacheKey() {
        return getPositionTypeString();
    }

    public boolean isNormalMode() {
        // True only when all five checks are false; any one of them, such as a delayed load, makes
        // it false.
        return !isPushCache() && !isCacheMode() && !isHighEcpmMode() && !isFromLoader() && !isDelayLoad();
    }

    public boolean isDestroy() {
        return isDestroyed();
    }

    public boolean isPushCacheMode() {
        return isPushCache();
    }

    public void uploadAdUnitRequestEvent(String sessionId) {
        reportLoadResult(sessionId);
    }

    public void addUnitRequestNum(String sessionId) {
        incrementRequestCount(sessionId);
    }

    public int getUnitRequestNum(String sessionId) {
        return getRequestNum(sessionId);
    }

    public void addAdLoadedSuccessCount(String sessionId) {
        incrementFillCount(sessionId);
    }

    public void setLoadVAdPosIdHostRequest() {
        loadVAdPosIdHostRequest = true;
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return loadVAdPosIdHostRequest;
    }

    public void loadFillHighEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem,
                                     long seqNo, long loadMaxLimitTime) {
        // uptimeMillis is read once and passed as both time arguments, so the two are equal; this
        // clock excludes time spent in deep sleep.
        long now = SystemClock.uptimeMillis();
        loadHighEcpm(configItem, now, now);
    }

    public boolean isFillHighEcpmPoolMode() {
        return isHighEcpmPool();
    }

    public boolean isFillHighEcpmMode() {
        return isHighEcpmMode();
    }

    public Double getLowestEcmp() {
        return getHighEcpm();
    }

    public boolean isSupportNativeRender() {
        return isSupportNativeRender2();
    }

    public AdWorkerParams getParams() {
        return getWorkerParams();
    }

    public String getPosition() {
        return getAdPosId();
    }

    public int getAdLoaderStratifyGroupCount() {
        return getLoaderChainLength();
    }

    public void loadFillVADPosIdCache() {
        loadPushCache();
    }

    public boolean isFillVAdPosIdCacheMode() {
        return isPushCache();
    }

    public void loadVAdPosIdRequest(AdLoader loader) {
        loadWithLoader(loader);
    }

    public boolean isVAdPosIdRequestMode() {
        return isFromLoader();
    }

    public void updateAdPath(SceneAdPath path) {
        openPath(path);
    }

    public String getLoadMode() {
        return getFlagsBinary();
    }

    public String getDebugMessage() {
        return getDebugLog();
    }

    public String appendDebugMessage(String message) {
        return appendDebugLog(message);
    }

    /**
     * 加载链已走完且没有加载成功的加载器
     */
    public boolean allAdLoaderLoadError() {
        // Both conditions must hold: the loader chain has finished and no current loader is left.
        // Either one alone returns false.
        return isAllLoaded() && getCurrentLoader() == null;
    }

    public void close() {
        handleClose();
    }

    public void destroy() {
        destroyLater();
    }
}
