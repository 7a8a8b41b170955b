/*
 * Exit dialog callbacks; MainActivity acts only on onDismiss, and only when cancel is true.
 */
package com.quavafen.stepaward.module.main.dialog;

/**
 * 首页弹窗关闭回调
 */
public interface ExitDismissListener {

    /**
     * @param cancel 用户选择了离开
     */
    void onDismiss(boolean cancel);

    void onRewardClaimed();

    void onDismissed(boolean cancel);
}
