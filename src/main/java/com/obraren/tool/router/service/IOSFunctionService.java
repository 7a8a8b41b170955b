/*
 * Declares the OS function service that the router hands out. Because it extends IProvider,
 * ARouter can resolve an implementation by route path, and implementations also carry IProvider's
 * init(Context).
 */
package com.obraren.tool.router.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IOSFunctionService extends IProvider {

    boolean isInitialized();

    void setDebugEnabled(boolean debugEnabled);

    void initSdk(Application app, String channelId, String decryptKey, String channel, boolean debugAdMode,
                 int type, String longitude);

    void onAppCreate(Application application);
}
