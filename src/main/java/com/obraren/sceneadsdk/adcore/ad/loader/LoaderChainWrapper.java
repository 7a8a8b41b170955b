/*
 * A node that reuses another node's level, loader and next node but has its own outer listener.
 * The super constructor re-points the loader's chain and listener at the wrapper, so the inner
 * node stops receiving that loader's events.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 包着一条已有加载链（动态分层）
 */
public class LoaderChainWrapper extends BaseAdLoaderChain {

    private final BaseAdLoaderChain innerChain;

    public LoaderChainWrapper(BaseAdLoaderChain innerChain, IAdListener listener) {
        super(innerChain.getLevel(), innerChain.getLoader(), listener);
        this.innerChain = innerChain;
        setNext(innerChain.getNext());
    }

    public BaseAdLoaderChain getInnerChain() {
        return innerChain;
    }
}
