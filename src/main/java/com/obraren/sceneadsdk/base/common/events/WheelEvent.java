/*
 * Event with a what code and an optional payload, both passed straight to BaseEvent.
 */
package com.obraren.sceneadsdk.base.common.events;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * 转盘数据与抽奖过程的事件
 */
public class WheelEvent extends BaseEvent<Object> {

    public WheelEvent(int what) {
        super(what);
    }

    public WheelEvent(int what, Object data) {
        super(what, data);
    }
}
