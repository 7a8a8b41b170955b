/*
 * MutableLiveData with an observe overload that takes no LifecycleOwner and registers through
 * observeForever, so the caller must remove that observer itself.
 */
package com.obraren.tool.base.live;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 可读写的 LiveData
 */
public class Live<T> extends MutableLiveData<T> {

    public Live() {
        super();
    }

    public Live(T value) {
        super(value);
    }

    /**
     * 不绑定生命周期的观察
     */
    public void observe(Observer<? super T> observer) {
        observeForever(observer);
    }
}
