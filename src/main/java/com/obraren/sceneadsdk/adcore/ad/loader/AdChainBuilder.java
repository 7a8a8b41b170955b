/*
 * Wraps an already-loaded loader in a one-node chain at level 0, after copying the worker,
 * session, position id and type onto it. With no next node, a failure goes straight to the
 * builder's listener.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

/**
 * 用一个已加载好的加载器构建只有一级的加载链
 */
public class AdChainBuilder {

    public static BaseAdLoaderChain build(ShowParamsBuilder builder, AdLoader loader) {
        loader.setTargetWorker(builder.worker);
        loader.setSessionId(builder.sessionId);
        loader.getStatisticsAdBean().setAdPosId(builder.posId);
        loader.getStatisticsAdBean().setAdPositionType(builder.adPositionType);
        return new BaseAdLoaderChain(0, loader, builder.listener);
    }
}
