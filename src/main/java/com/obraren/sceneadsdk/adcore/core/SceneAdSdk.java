/*
 * Process-wide static store for the Application and the debug flag. Each call to init overwrites
 * both, and hasSdkInit is true only while a non-null Application is stored.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Application;

public class SceneAdSdk {

    private static Application application;
    private static boolean debug;

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public static boolean hasSdkInit() {
        return application != null;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }
}
