/*
 * Resource-slot ids that ContentStatistics.request23 copies into an event as source_id and
 * promote_id.
 */
package com.obraren.content.model;

/**
 * 内容资源位配置
 */
public class ContentConfig {
    public String sourceId;
    public String promoteId;
}
