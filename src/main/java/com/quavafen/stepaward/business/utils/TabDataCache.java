/*
 * Shared static counter and dirty flag for the home tabs; clear resets only the counter and leaves
 * dirty as it was.
 */
package com.quavafen.stepaward.business.utils;

/**
 * 首页tab共享的数据缓存
 */
public class TabDataCache {

    public static int counter;

    /**
     * 页面通知缓存已过期
     */
    public static boolean dirty;

    public static void clear() {
        counter = 0;
    }
}
