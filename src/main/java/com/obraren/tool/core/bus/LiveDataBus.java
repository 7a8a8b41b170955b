/*
 * Integer-only front for MessageBus: both methods pass Integer.class as the event type, so they
 * share channels with MessageBus callers that use Integer under the same name.
 */
package com.obraren.tool.core.bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * 按名称分发整型事件的总线，观察者随页面生命周期解绑
 */
public class LiveDataBus {

    public static void observe(String key, LifecycleOwner owner, Observer<Integer> observer) {
        MessageBus.observe(key, owner, Integer.class, observer);
    }

    public static void post(String key, int event) {
        MessageBus.post(key, Integer.class, event);
    }
}
