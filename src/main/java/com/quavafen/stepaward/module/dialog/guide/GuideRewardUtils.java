/*
 * Holds a static progress count that is exposed read-only through getsProgressCount.
 */
package com.quavafen.stepaward.module.dialog.guide;

/**
 * 新手引导奖励的进度
 */
public class GuideRewardUtils {

    private static int sProgressCount;

    public static int getsProgressCount() {
        return sProgressCount;
    }
}
