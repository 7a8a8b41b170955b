/*
 * WeChat login states: an initial default plus success, cancel and error outcomes.
 */
package com.quavafen.stepaward.module.fuli;

/**
 * 微信授权登录状态
 */
public enum FuLiWechatLoginState {
    DEFAULT,
    LOGIN_SUCCESS,
    LOGIN_CANCEL,
    LOGIN_ERROR
}
