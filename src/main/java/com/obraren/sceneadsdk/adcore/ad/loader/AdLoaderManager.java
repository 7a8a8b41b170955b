/*
 * A process-wide singleton, created lazily with double-checked locking on a volatile field, that
 * counts shows per ad type. AdLoader.show increments it, and getShowCount returns 0 for types
 * never shown.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按广告类型记录本次运行中广告的展示次数
 */
public class AdLoaderManager {

    private static volatile AdLoaderManager instance;

    private final ConcurrentHashMap<Integer, Integer> showCounts = new ConcurrentHashMap<>();

    public static AdLoaderManager getInstance() {
        if (instance == null) {
            synchronized (AdLoaderManager.class) {
                if (instance == null) {
                    instance = new AdLoaderManager();
                }
            }
        }
        return instance;
    }

    void addShowCount(int adType) {
        // merge is atomic on ConcurrentHashMap, so concurrent shows are not lost: the first call
        // stores 1, the next 2.
        showCounts.merge(adType, 1, Integer::sum);
    }

    public int getShowCount(int adType) {
        Integer count = showCounts.get(adType);
        return count == null ? 0 : count;
    }
}
