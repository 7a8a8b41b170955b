/*
 * Service contract returning the Activity class used for detail pages.
 */
package com.obraren.sceneadsdk.base.services;

import android.app.Activity;

/**
 * 推送模块服务
 */
public interface IJPushService {
    Class<? extends Activity> getDetailActivity();
}
