/*
 * Immutable event carrying the box state code given at construction.
 */
package com.quavafen.stepaward.business.event;

/**
 * 首页宝箱状态：1 点击，2 滚动中隐藏
 */
public class BoxStateEvent {

    private final int state;

    public BoxStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
