/*
 * Event bus built on a static map of LiveData channels, one per name and event class, created on
 * first use and never removed. observe ties an observer to a LifecycleOwner so it detaches when
 * that owner is destroyed. post goes through postValue, so delivery happens later on the main
 * thread, and only the last value posted before then reaches observers. A channel keeps its last
 * value, so a new observer gets it at once.
 */
package com.obraren.tool.core.bus;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称与事件类型分发的消息总线，观察者随页面生命周期解绑
 */
public class MessageBus {

    private static final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    @SuppressWarnings("unchecked")
    private static synchronized <T> MutableLiveData<T> channel(String name, Class<T> type) {
        String key = name + type.getName();
        MutableLiveData<Object> data = channels.get(key);
        if (data == null) {
            data = new MutableLiveData<>();
            channels.put(key, data);
        }
        return (MutableLiveData<T>) data;
    }

    public static <T> void observe(String name, LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        channel(name, type).observe(owner, observer);
    }

    public static <T> void post(String name, Class<T> type, T event) {
        channel(name, type).postValue(event);
    }
}
