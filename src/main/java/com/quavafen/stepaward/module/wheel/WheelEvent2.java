/*
 * Carries wheel-page events over EventBus as a BaseEvent with an int code and optional data. The
 * codes run from 13 to 19, and WheelExtraRewardView2 posts EVENT_19 once its dialog result is
 * dismissed.
 */
package com.quavafen.stepaward.module.wheel;

import com.obraren.sceneadsdk.base.common.BaseEvent;

/**
 * 转盘页面通过 EventBus 发送的事件
 */
public class WheelEvent2 extends BaseEvent {
    public static final int EVENT_13 = 13;

    public static final int EVENT_14 = 14;

    public static final int EVENT_15 = 15;

    public static final int EVENT_16 = 16;

    public static final int EVENT_17 = 17;

    public static final int EVENT_18 = 18;

    public static final int EVENT_19 = 19;

    public WheelEvent2() {}

    public WheelEvent2(int what) {
        super(what);
    }

    public WheelEvent2(int what, Object data) {
        super(what, data);
    }
}
