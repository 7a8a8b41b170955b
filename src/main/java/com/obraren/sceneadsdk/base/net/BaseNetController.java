/*
 * Base for request controllers. Each subclass names a service, and this class joins host, service
 * and path into a URL. It also hands out request builders bound to the SDK's shared request queue.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import unnamed.NetRequestBuilder;

/**
 * 网络请求控制器基类：按服务名拼接地址，建造默认请求
 */
public abstract class BaseNetController {

    protected Context mContext;

    protected BaseNetController(Context context) {
        // Keeps only the application context, so the controller holds no Activity; a null context
        // stays null.
        mContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * @return 服务名
     */
    protected abstract String getFunName();

    protected String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    protected String getUrl(String path) {
        return getUrl(getFunName(), path);
    }

    protected String getUrl(String funName, String path) {
        return NetSeverUtils.getUrl(getHost(), funName, path);
    }

    protected NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }
}
