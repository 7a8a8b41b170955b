/*
 * Holds the server's common ad config as a single list of cache position strings, which stays null
 * until set.
 */
package com.obraren.sceneadsdk.adcore.config.data;

import java.util.List;

/**
 * 广告公共配置
 */
public class ConfigBean {

    private List<String> cachePositionList;

    public List<String> getCachePositionList() {
        return cachePositionList;
    }

    public void setCachePositionList(List<String> cachePositionList) {
        this.cachePositionList = cachePositionList;
    }
}
