/*
 * Alipay authorization outcome; only a failure state is defined.
 */
package com.quavafen.stepaward.module.fuli;

/**
 * 支付宝授权状态
 */
public enum FuLiAlipayAuthState {
    AUTH_FAILED
}
