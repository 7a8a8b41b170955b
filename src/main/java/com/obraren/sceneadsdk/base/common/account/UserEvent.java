/*
 * User event with an int code and an untyped payload; both constructors just pass them to
 * BaseEvent.
 */
package com.obraren.sceneadsdk.base.common.account;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * 用户信息（登录、金币）变化的事件
 */
public class UserEvent extends BaseEvent<Object> {

    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, Object data) {
        super(what, data);
    }
}
