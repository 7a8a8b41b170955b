/*
 * Callback pair for a request: typed data on success, a message on failure.
 */
package com.obraren.sceneadsdk.base.net;

/**
 * 通用网络请求回调
 */
public interface ICommonRequestListener<T> {
    void onSuccess(T data);

    void onFail(String msg);
}
