/*
 * Returns the current wall-clock time in milliseconds from System.currentTimeMillis.
 */
package com.obraren.sceneadsdk.base.utils;

/**
 * 时间获取
 */
public class TimeCompat {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
