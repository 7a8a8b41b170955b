/*
 * How the user is told about a crash; NOTIFICATION is the only value.
 */
package com.obraren.tool.statistics.internal.crashreport;

/**
 * 崩溃发生后如何告知用户
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}
