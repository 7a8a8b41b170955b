package com.obraren.sceneadsdk.adcore.ad.loader;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.InnerAdWorker;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.List;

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
        int level = 0;
        for (PositionConfigBean.PositionConfigItem item : items) {
            AdSource source = new AdSource(item.getAdPlatform());
            AdLoader loader = createLoader(params, source, item);
            if (loader == null) {
                continue;
            }
            loader.setTargetWorker(params.worker);
            loader.setSessionId(params.sessionId);
            loader.setCache(false);
            loader.getStatisticsAdBean().setAdPosId(params.worker.getAdPosId());
            BaseAdLoaderChain chain = new BaseAdLoaderChain(level++, loader, params.worker.getAdListener());
            if (first == null) {
                first = chain;
            } else {
                last.setNext(chain);
            }
            last = chain;
        }
        return first;
    }

    /**
     * 各广告源的加载器由 unnamed.AdLoaderRouter / AdLoaderFactory2 / AdLoaderFactory3 创建；
     * 它们和各广告源加载器进入构建后在这里依次调用，在此之前没有可用的加载器
     */
    private static AdLoader createLoader(LoaderParams params, AdSource source, PositionConfigBean.PositionConfigItem item) {
        return null;
    }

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
