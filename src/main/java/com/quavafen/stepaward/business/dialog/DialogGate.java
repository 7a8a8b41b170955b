/*
 * Bit 1 of the policy blocks ad prompts, and any nonzero policy blocks interstitial preloading.
 * For example, policy 2 passes isBlocked but fails isInterstitialBlocked.
 */
package com.quavafen.stepaward.business.dialog;

/**
 * 按用户的广告策略（AdPolicy 的状态位）决定广告相关的弹出是否要拦下
 */
public final class DialogGate {

    private static final int FLAG_NO_AD = 1;

    private DialogGate() {
    }

    /**
     * 去广告组不弹广告相关的提示
     */
    public static boolean isBlocked(int policy) {
        return (policy & FLAG_NO_AD) != 0;
    }

    /**
     * 受限投放或去广告组都不预加载插屏
     */
    public static boolean isInterstitialBlocked(int policy) {
        return policy != 0;
    }
}
