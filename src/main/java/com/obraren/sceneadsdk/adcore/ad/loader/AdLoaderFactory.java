/*
 * Builds a linked chain of BaseAdLoaderChain nodes from a position config, in config order, with
 * one node per item that yields a loader. Each loader gets the worker, session, request and
 * position id, is marked as not cached, and is wrapped at a rising level with the worker's
 * listener. create returns the head, or null when the config list is null or no loader is made.
 * createLoader tries three factories in a fixed order and keeps the first non-null result.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.InnerAdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.List;

import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderFactory3;
import unnamed.AdLoaderRouter;

/**
 * 按广告位配置创建加载链
 */
public class AdLoaderFactory {

    public static BaseAdLoaderChain create(LoaderParams params) {
        List<PositionConfigBean.PositionConfigItem> items = params.config.getAdConfig();
        if (items == null) {
            return null;
        }
        BaseAdLoaderChain first = null;
        BaseAdLoaderChain last = null;
        // Counts created nodes, not items, so skipped items leave no gaps: for items A, B and C
        // with B unsupported, A gets level 0 and C gets level 1.
        int level = 0;
        for (PositionConfigBean.PositionConfigItem item : items) {
            AdSource source = new AdSource(item.getAdPlatform());
            AdLoader loader = createLoader(params, source, item);
            if (loader == null) {
                // An item no factory supports is skipped without affecting the rest of the chain.
                continue;
            }
            loader.setTargetWorker(params.worker);
            loader.setSessionId(params.sessionId);
            loader.setSceneAdRequest(params.request);
            // Fresh loaders are not cached, so BaseAdLoaderChain.start calls load rather than
            // reporting them loaded at once.
            loader.setCache(false);
            loader.getStatisticsAdBean().setAdPosId(params.worker.getAdPosId());
            BaseAdLoaderChain chain = new BaseAdLoaderChain(level++, loader, params.worker.getAdListener());
            if (first == null) {
                first = chain;
            } else {
                // last is non-null here because first was set on an earlier pass.
                last.setNext(chain);
            }
            last = chain;
        }
        return first;
    }

    /**
     * 各广告源的加载器由 unnamed.AdLoaderRouter / AdLoaderFactory2 / AdLoaderFactory3 创建，依次调用，取第一个
     */
    private static AdLoader createLoader(LoaderParams params, AdSource source, PositionConfigBean.PositionConfigItem item) {
        IAdListener listener = params.worker.getAdListener();
        AdWorkerParams workerParams = params.worker.getWorkerParams();
        String positionId = params.worker.getAdPosId();
        AdLoader loader = AdLoaderRouter.create(params.context, source, item, listener, workerParams, positionId);
        // A later factory is asked only when every earlier one returned null.
        if (loader == null) {
            loader = AdLoaderFactory2.create(params.context, source, item, listener, workerParams, positionId);
        }
        if (loader == null) {
            loader = AdLoaderFactory3.create(params.context, source, item, listener, workerParams, positionId);
        }
        return loader;
    }

    /**
     * A plain holder filled by the caller. create reads config, worker, context, sessionId and
     * request; worker must be non-null whenever the config has items.
     */
    public static class LoaderParams {
        public String sessionId;
        public boolean cacheMode;
        public Context context;
        public InnerAdWorker worker;
        public PositionConfigBean config;
        public SceneAdRequest request;
        public long elapsedTime;
    }
}
