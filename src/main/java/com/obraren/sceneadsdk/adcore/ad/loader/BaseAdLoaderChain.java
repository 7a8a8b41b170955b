/*
 * A node of a singly linked chain that wraps one AdLoader and acts as that loader's listener.
 * start either reports a cached loader as loaded or calls load. When the loader fails, through
 * loadNext or onAdFailed, the node starts its next node, and the last node reports the failure
 * message to the outer listener. Success marks the node loaded and is passed on; other events go
 * through unchanged. Readiness, the current loader and show are found by following current links,
 * and reset clears load state down the chain.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.IAdListenerProxy;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

/**
 * 广告加载链：按优先级依次加载，前一个失败时加载下一个
 */
public class BaseAdLoaderChain implements IAdListener2, IAdListenerProxy {

    private final int level;
    private final AdLoader loader;
    private final IAdListener listener;
    private BaseAdLoaderChain next;
    private BaseAdLoaderChain current;
    private boolean loaded;
    /**
     * Defaults to 5000 and is only stored and returned here.
     */
    private long delayMs = 5000;

    public BaseAdLoaderChain(int level, AdLoader loader, IAdListener listener) {
        this.level = level;
        this.loader = loader;
        this.listener = listener;
        if (loader != null) {
            // Re-points the loader's chain and listener at this node, replacing the listener the
            // factory passed in, so every loader event is handled here first.
            loader.setChain(this);
            loader.setAdListener(this);
        }
    }

    public void setNext(BaseAdLoaderChain next) {
        this.next = next;
    }

    public BaseAdLoaderChain getNext() {
        return next;
    }

    public int getLevel() {
        return level;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public void start() {
        current = this;
        // loader must be non-null here. A cached loader is reported loaded without another
        // request.
        if (loader.isCache()) {
            // 缓存里取出的加载器已经加载好
            onAdLoaded();
        } else {
            loader.load();
        }
    }

    /** 加载器失败时调用 */
    void onLoaderFailed(AdLoader failed) {
        // Each loader reports to its own node, so node 0 failing starts node 1, and node 1 failing
        // then starts node 2.
        if (next != null) {
            current = next;
            next.start();
        } else if (listener != null) {
            // Reports the message loadFailStat last stored for the failed loader; String.valueOf
            // gives "null" if none was stored.
            listener.onAdFailed(String.valueOf(failed.getStatisticsAdBean().getConfigResultMessage()));
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    private BaseAdLoaderChain resolveCurrent() {
        BaseAdLoaderChain chain = current != null ? current : this;
        // Follows current links until a node points to itself or to null. After node 0 fails,
        // head.current is node 1 and node 1's current is itself, so the walk stops at node 1.
        while (chain.current != null && chain.current != chain) {
            chain = chain.current;
        }
        return chain;
    }

    public boolean isReady() {
        BaseAdLoaderChain chain = resolveCurrent();
        // Ready only when the resolved node has loaded and its loader has not been shown yet, so
        // one load serves one show.
        return chain.loaded && !chain.loader.isHasTransferShow();
    }

    public AdLoader getCurrentLoader() {
        BaseAdLoaderChain chain = resolveCurrent();
        // null until the resolved node has loaded.
        return chain.loaded ? chain.loader : null;
    }

    public void show(Activity activity, int code) {
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            currentLoader.show(activity, code);
        } else if (listener != null) {
            // With nothing loaded, the outer listener gets a show failure instead.
            listener.onAdShowFailed();
        }
    }

    public void reset() {
        BaseAdLoaderChain chain = this;
        while (chain != null) {
            // Clears loaded and current on every node, but keeps next links and the loaders' shown
            // flags.
            chain.loaded = false;
            chain.current = null;
            chain = chain.next;
        }
    }

    @Override
    public IAdListener getSourceListener() {
        return listener;
    }

    @Override
    public void onAdLoaded() {
        // Marks the node whose loader succeeded, which is the node resolveCurrent reaches.
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        // The message is stored before moving on, so the last node can report it.
        loader.loadFailStat(msg);
        onLoaderFailed(loader);
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) {
            listener.onAdShowFailed();
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // A null listener is not IAdListener2, so it falls to onAdShowFailed, which checks for
        // null.
        if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(errorInfo);
        } else {
            onAdShowFailed();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) {
            listener.onVideoFinish();
        }
    }

    @Override
    public void onRewardFinish() {
        if (listener != null) {
            listener.onRewardFinish();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    @Override
    public void onStimulateSuccess() {
        if (listener != null) {
            listener.onStimulateSuccess();
        }
    }
}
