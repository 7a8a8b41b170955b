/*
 * Generic event with an int code and optional payload; they default to 0 and null, and no setters
 * change them after construction.
 */
package com.obraren.sceneadsdk.base.common;

/**
 * EventBus 事件基类：what 区分事件，data 携带数据
 */
public class BaseEvent<T> {

    private int what;

    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
