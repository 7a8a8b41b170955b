/*
 * One cached statistics event with a session, name, content, cache time and two upload flags, all
 * public and unchecked.
 */
package com.obraren.sceneadsdk.statistics.cache.repository;

/**
 * 一条缓存待上报的统计事件
 */
public class Stat {

    public String sessionId;

    public String eventName;

    public String content;

    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;

    @Override
    public String toString() {
        // Prints name/session, such as click/s1; a null field prints as null.
        return eventName + "/" + sessionId;
    }
}
