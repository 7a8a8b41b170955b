/*
 * Result callback: onSuccess gets converted data, onFailure a code string and message.
 */
package com.obraren.tool.network.response;

/**
 * 网络请求结果回调
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
