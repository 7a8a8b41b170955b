/*
 * Immutable event where getCode and getEventType return the same value.
 */
package com.quavafen.stepaward.business.event;

/**
 * 登录状态事件, code 即事件类型
 */
public class LoginEvent {

    private final int code;

    public LoginEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getEventType() {
        return code;
    }
}
