/*
 * Serialises requests per virtual ad position. The first worker to call tryDispatch for an id
 * holds the slot, and later workers queue behind it. A listener attached once per worker calls
 * notifyLoadFinished on load or failure. That frees the slot and makes each queued, non-destroyed
 * worker call loadPushCache.
 */
package com.obraren.sceneadsdk.adcore.core;

import com.obraren.sceneadsdk.adcore.ad.listener.AdWorkerListener;

import java.util.Collections;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 虚拟广告位内的派单：同一虚拟广告位有 AdWorker 正在请求时，其余的排队，等它加载结束后以填充虚拟广告位缓存的方式请求
 */
public class VAdRequestDispatchCenter {

    private static final VAdRequestDispatchCenter INSTANCE = new VAdRequestDispatchCenter();

    /** 虚拟广告位 -> 正在请求的 worker */
    private final Map<String, InnerAdWorker> loading = new ConcurrentHashMap<>();
    /** 虚拟广告位 -> 排队等待的 worker */
    private final Map<String, Queue<InnerAdWorker>> waiting = new ConcurrentHashMap<>();
    /** 被派过单的 worker */
    private final Set<InnerAdWorker> dispatched =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    /** 已挂上加载结束监听的 worker */
    private final Set<InnerAdWorker> watched =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static VAdRequestDispatchCenter getInstance() {
        return INSTANCE;
    }

    /**
     * @return true 表示已有同虚拟广告位的请求，本次排队等它结束；false 表示由本 worker 请求
     */
    public synchronized boolean tryDispatch(String vAdPosId, InnerAdWorker worker) {
        InnerAdWorker current = loading.get(vAdPosId);
        // The slot is taken when it is free, already held by this worker, or held by a destroyed
        // worker; the last case keeps a dead loader from blocking the queue forever.
        if (current == null || current == worker || current.isDestroyed()) {
            loading.put(vAdPosId, worker);
            // watched.add returns false for a worker seen before, so repeated dispatches never
            // stack duplicate finish listeners.
            if (watched.add(worker)) {
                worker.addAdListener(new AdWorkerListener() {
                    @Override
                    public void onAdLoaded() {
                        notifyLoadFinished(worker);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        notifyLoadFinished(worker);
                    }
                });
            }
            return false;
        }
        Queue<InnerAdWorker> queue = waiting.get(vAdPosId);
        if (queue == null) {
            queue = new ConcurrentLinkedQueue<>();
            waiting.put(vAdPosId, queue);
        }
        queue.add(worker);
        // The dispatched set is never cleared here, so isDispatched stays true for a worker once
        // it has queued.
        dispatched.add(worker);
        return true;
    }

    public boolean isDispatched(InnerAdWorker worker) {
        return dispatched.contains(worker);
    }

    /**
     * 请求结束（加载完、失败或超时），排队的 worker 各自请求
     */
    public void notifyLoadFinished(InnerAdWorker worker) {
        for (Map.Entry<String, InnerAdWorker> entry : loading.entrySet()) {
            Queue<InnerAdWorker> queue = null;
            synchronized (this) {
                // Removal runs under the lock and only if this worker still holds the slot, so a
                // late finish from a replaced worker leaves the new holder's queue alone.
                if (entry.getValue() == worker && loading.remove(entry.getKey(), worker)) {
                    queue = waiting.remove(entry.getKey());
                }
            }
            if (queue != null) {
                // The queue is drained outside the lock, so tryDispatch calls are not held up
                // while queued workers start.
                for (InnerAdWorker next : queue) {
                    if (!next.isDestroyed()) {
                        next.loadPushCache();
                    }
                }
            }
        }
    }
}
