package com.obraren.sceneadsdk.adcore.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 虚拟广告位内的派单：同一虚拟广告位同时只让一个 AdWorker 去请求
 */
public class VAdRequestDispatchCenter {

    private static final VAdRequestDispatchCenter INSTANCE = new VAdRequestDispatchCenter();

    /** 虚拟广告位 -> 正在请求的 worker */
    private final Map<String, InnerAdWorker> loading = new ConcurrentHashMap<>();

    public static VAdRequestDispatchCenter getInstance() {
        return INSTANCE;
    }

    /**
     * @return true 表示已有同虚拟广告位的请求，本次从缓存池中出；false 表示由本 worker 请求
     */
    public boolean tryDispatch(String vAdPosId, InnerAdWorker worker) {
        InnerAdWorker current = loading.get(vAdPosId);
        if (current == null || current == worker || current.isDestroyed()) {
            loading.put(vAdPosId, worker);
            return false;
        }
        return false;
    }

    public boolean isDispatched(InnerAdWorker worker) {
        return loading.containsValue(worker);
    }

    public void notifyLoadFinished(InnerAdWorker worker) {
        loading.values().remove(worker);
    }
}
