/*
 * Wires up the application at startup. onCreate initialises the utility library, then the ad SDK,
 * then the tool library, registers lifecycle and foreground listeners, installs crash reporting,
 * starts push through ARouter, and finally schedules periodic step work. It also supplies
 * WorkManager's configuration, using default settings.
 */
package com.quavafen.stepaward;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.activity.ActivityStackManager;
import com.quavafen.stepaward.business.crashreport.CrashReportSetup;
import com.quavafen.stepaward.business.push.IJpushService;
import com.quavafen.stepaward.module.content.manager.ActivityTimeTracker;
import com.quavafen.stepaward.module.lauch.AppForegroundMonitor;
import com.quavafen.stepaward.module.step.StepSettings;
import com.quavafen.stepaward.module.userrecall.UserRecallNotiManager;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.BucketInitializer;
import com.obraren.tool.router.service.IPushService;
import com.obraren.tool.utils.ChannelUtils;

import unnamed.AppStateHelper;

/**
 * 应用入口：初始化路由、工具库、广告核心、前后台监听和崩溃上报
 */
public class StepAwardApplication extends Application implements Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before everything else so that code using Utils.getApp(), such as SpUtils, can
        // reach the application during the later steps.
        Utils.init(this);
        SceneAdSdk.init(this, ChannelUtils.isDebug());

        // 工具库：ARouter、前后台状态、网络
        BucketInitializer.init(this, BucketConfig.BucketConfigBuilder.create()
                .withName(StringCipher.decode(""))
                .withEnabled(ChannelUtils.isDebug())
                .build());

        // Registered during startup so both trackers see every Activity created from then on.
        // ActivityStackManager builds its page stack entirely from these callbacks.
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        registerActivityLifecycleCallbacks(ActivityTimeTracker.getInstance());
        AppStateHelper.register(AppForegroundMonitor.getInstance());

        new CrashReportSetup().register(this);

        // 推送：极光推送由 ARouter 创建时初始化，厂商推送由工具库的推送服务启动
        ARouter.getInstance().navigation(IJpushService.class);
        // ARouter looks the service up by interface and returns null when no provider is
        // registered, hence the check before startPush.
        IPushService pushService = ARouter.getInstance().navigation(IPushService.class);
        if (pushService != null) {
            pushService.startPush(this);
        }
        UserRecallNotiManager.INSTANCE.init(this);

        // 计步：定时任务首次执行时启动计步，之后每次检查是否已过零点
        StepSettings.enqueuePeriodicStepWork(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager calls this when it initialises on demand, and the builder's defaults apply.
        return new Configuration.Builder().build();
    }
}
