/*
 * Starts the library's shared services from the host Application and keeps the config and
 * application in static fields for later lookup. getConfig and getApplication return null until
 * init has run. init sets up storage, routing, app-state tracking and networking in order, then
 * schedules delayed work on the handler.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.zensaza.app.StringCipher;
import com.obraren.tool.bucket.internal.BucketInternal;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.router.RouteServiceManager;
import com.obraren.tool.statistics.CrashReportController;
import com.obraren.tool.utils.ChannelUtils;
import com.obraren.tool.utils.HandlerUtils;

import unnamed.AppStateHelper;

public class BucketInitializer {

    private static BucketConfig config;

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void init(Application app, BucketConfig bucketConfig) {
        config = bucketConfig;
        application = app;

        MMKV.initialize(app);

        // ARouter's log and debug switches take effect only when set before ARouter.init, so these
        // calls must stay above it.
        if (ChannelUtils.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();

        }
        ARouter.init(app);
        // Scheduled 2000 ms later and after ARouter.init has returned, so routing is already set
        // up when the service is looked up and initialised.
        HandlerUtils.postDelayed(() -> RouteServiceManager.getInstance().getToolWebFunctionService().init(app), 2000);

        AppStateHelper.init(app);

        NetworkClient.init(app);
        if (ChannelUtils.isDebug()) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportController.start(app);
                }
            }, 1000);
        }

        AppStateHelper.register(new BucketInternal());
    }

    public static String getLibraryTag() {
        return StringCipher.decode("");
    }

    public static BucketConfig getConfig() {
        return config;
    }

    public static int getVersionCode() {
        return BucketBuildConfig.VERSION_CODE;
    }
}
