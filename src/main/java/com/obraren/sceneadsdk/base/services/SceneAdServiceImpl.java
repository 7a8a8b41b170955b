/*
 * Implements the module service by reading the application and the debug flag from SceneAdSdk; the
 * key strings and login callback are returned as null.
 */
package com.obraren.sceneadsdk.base.services;

import android.app.Application;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/**
 * {@link IModuleSceneAdService} 的实现，数据来自 SceneAdSdk 的初始化参数
 */
class SceneAdServiceImpl implements IModuleSceneAdService {

    @Override
    public Application getApplication() {
        return SceneAdSdk.getApplication();
    }

    @Override
    public String getAk() {
        return null;
    }

    @Override
    public String getSk() {
        return null;
    }

    @Override
    public int getNetMode() {
        // Debug builds map to 0, the test server, and all others to 1.
        return SceneAdSdk.isDebug() ? 0 : 1;
    }

    @Override
    public Object getWxLoginCallback() {
        return null;
    }
}
