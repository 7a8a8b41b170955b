/*
 * Fills the high-eCPM pool for one ad position type at a time. loadPool asks AdController for the
 * pool config; on success, fill runs on the main thread and has a new AdWorker for that type load
 * from the config item. A loader that loads is cached in the worker under its cache key, and its
 * request event is uploaded. The loading set works as a lock per type: a type is added before the
 * request and removed on config failure or on ad success or failure. Until then, further calls for
 * that type are dropped.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import com.obraren.sceneadsdk.adcore.ad.controller.AdController;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListenerCallback;
import com.obraren.sceneadsdk.adcore.ad.listener.AdWorkerListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.MainThreadRunner;

/**
 * 高价缓存池的填充：按广告位类型请求高价配置，加载好的广告放入 AdLoaderPool 的高价缓存池
 */
public class AdHighEcpmPoolLoader {

    /**
     * Created when the class loads, so all callers share one loading set.
     */
    private static final AdHighEcpmPoolLoader INSTANCE = new AdHighEcpmPoolLoader();

    /** 正在填充的广告位类型 */
    private final Set<String> loading = ConcurrentHashMap.newKeySet();

    public static AdHighEcpmPoolLoader getInstance() {
        return INSTANCE;
    }

    public void loadPool(String adPositionType) {
        // add returns false when the type is already in flight, so a repeated call returns at once
        // instead of issuing a second request. The type stays in the set until one of the
        // callbacks below removes it.
        if (!loading.add(adPositionType)) {
            return;
        }
        AdController.getInstance(SceneAdSdk.getApplication()).requestHighEcpmPool(adPositionType,
                new AdListenerCallback() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        // The cast requires that requestHighEcpmPool supplies the high-eCPM item
                        // subtype; any other config type throws ClassCastException here.
                        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item =
                                (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem) config;
                        item.setSuccess(true);
                        // fill creates the worker and its listener on the main thread.
                        MainThreadRunner.runOnMain(() -> fill(adPositionType, item));
                    }

                    @Override
                    public void onLoadFailed(int errorCode, String errMsg) {
                        LogUtils.loge(StringCipher.decode(""), adPositionType + " " + errMsg);
                        loading.remove(adPositionType);
                    }
                });
    }

    private void fill(String adPositionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        AdWorker worker = new AdWorker(SceneAdSdk.getApplication(), new SceneAdRequest(adPositionType));
        worker.setAdListener(new AdWorkerListener() {
            @Override
            public void onAdLoaded() {
                // getSucceedLoader may return null even on success. Then nothing is cached, but
                // the type is still released.
                AdLoader loader = worker.getSucceedLoader();
                if (loader != null) {
                    worker.cacheLoader(worker.getCacheKey(), loader);
                    worker.uploadAdUnitRequestEvent(loader.getSessionId());
                }
                loading.remove(adPositionType);
            }

            @Override
            public void onAdFailed(String msg) {
                loading.remove(adPositionType);
            }
        });
        worker.loadFillHighEcpmPool(item, 0, 0);
    }
}
