/*
 * Contract exposing the SDK's Application, key strings, server mode and a login callback to
 * modules.
 */
package com.obraren.sceneadsdk.base.services;

import android.app.Application;

/**
 * SceneAdSdk 向其它模块提供的服务
 */
public interface IModuleSceneAdService {

    Application getApplication();

    String getAk();

    String getSk();

    /**
     * @return 0 测试服，其它为正式服
     */
    int getNetMode();

    Object getWxLoginCallback();
}
