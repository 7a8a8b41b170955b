/*
 * Only one mode exists. uncaughtException uploads directly for any other value, including null.
 */
package com.quavafen.stepaward.business.crashreport;

/**
 * 崩溃发生后如何告知用户
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}
