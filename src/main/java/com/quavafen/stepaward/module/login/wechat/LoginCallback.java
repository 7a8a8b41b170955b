package com.quavafen.stepaward.module.login.wechat;

/**
 * 微信登录流程中的回调
 */
public interface LoginCallback {

    /**
     * 显示挽留弹窗
     */
    void showRetainDialog();

    /**
     * 关闭微信登录的界面
     */
    void finishLogin();
}
