/*
 * Event with a fixed code and an optional withdraw config. The one-argument constructor leaves
 * config null, so readers must check it.
 */
package com.quavafen.stepaward.business.event;

import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;

/**
 * 引导提现按钮状态事件, code 即事件类型
 */
public class JbbWithdrawEvent {

    private final int code;
    private WithdrawConfig config;

    public JbbWithdrawEvent(int code) {
        this.code = code;
    }

    public JbbWithdrawEvent(int code, WithdrawConfig config) {
        this.code = code;
        this.config = config;
    }

    public int getCode() {
        return code;
    }

    public WithdrawConfig getConfig() {
        return config;
    }
}
