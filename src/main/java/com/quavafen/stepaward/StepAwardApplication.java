package com.quavafen.stepaward;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.activity.ActivityStackManager;
import com.quavafen.stepaward.business.crashreport.CrashReportSetup;
import com.quavafen.stepaward.module.lauch.AppForegroundMonitor;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.bucket.BucketConfig;
import com.obraren.tool.bucket.BucketInitializer;
import com.obraren.tool.utils.ChannelUtils;

import unnamed.AppStateHelper;

/**
 * 应用入口：初始化路由、工具库、广告核心、前后台监听和崩溃上报
 */
public class StepAwardApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        SceneAdSdk.init(this, ChannelUtils.isDebug());

        // 工具库：ARouter、前后台状态、网络
        BucketInitializer.init(this, BucketConfig.BucketConfigBuilder.create()
                .withName(StringCipher.decode(""))
                .withEnabled(ChannelUtils.isDebug())
                .build());

        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        AppStateHelper.register(AppForegroundMonitor.getInstance());

        new CrashReportSetup().register(this);
    }
}
