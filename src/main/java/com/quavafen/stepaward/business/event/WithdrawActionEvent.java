/*
 * Immutable event holding one action code fixed at construction.
 */
package com.quavafen.stepaward.business.event;

/**
 * 提现操作事件, code 即事件类型
 */
public class WithdrawActionEvent {

    private final int code;

    public WithdrawActionEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
