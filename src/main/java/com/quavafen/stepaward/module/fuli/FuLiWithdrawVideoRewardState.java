/*
 * Load states for the withdrawal video ad: default before loading, then success or failure.
 */
package com.quavafen.stepaward.module.fuli;

/**
 * 提现视频广告加载状态
 */
public enum FuLiWithdrawVideoRewardState {
    DEFAULT,
    LOAD_SUCCESS,
    LOAD_FAILED
}
