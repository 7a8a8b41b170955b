/*
 * SDK init settings. The debug flag is fixed at construction; the launch-page checker and location
 * flag default to null and false. The app name is not stored but read from SceneAdSdk on each
 * call.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;

/**
 * 广告SDK初始化参数
 */
public class SceneAdParams {

    private final boolean debug;

    private Class<?> launchPageChecker;

    private boolean enableLocationAttribution;

    public SceneAdParams(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * 应用名，取自应用的标签
     */
    public String getAppName() {
        Application app = SceneAdSdk.getApplication();
        // Before SceneAdSdk.init has stored an Application this returns an empty string, so
        // callers never get null.
        if (app == null) {
            return "";
        }
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    /**
     * 拦截跳转启动页的检查类，需实现 ItemFilter&lt;Runnable&gt;
     */
    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    /**
     * 安装信息是否带上位置
     */
    public boolean isEnableLocationAttribution() {
        return enableLocationAttribution;
    }
}
