/*
 * Looks up module services through ARouter for the whole process, keeping one instance of the
 * manager. Each getter passes a route path to getProvider, which navigates once per path and keeps
 * the result in a map, so repeated calls reuse the same provider. Seven getters cast the provider
 * to their service interface and return null when none is found. The force-upgrade, LA function,
 * web function and OS function getters return do-nothing implementations instead, so their callers
 * need no null check. The manager also owns one PushConfig that all callers share through
 * getPushConfig.
 */
package com.obraren.tool.router;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensaza.app.StringCipher;
import com.obraren.tool.router.service.IEcpmService;
import com.obraren.tool.router.service.IForceUpgradeService;
import com.obraren.tool.router.service.ILAFunctionService;
import com.obraren.tool.router.service.ILaunchModuleService;
import com.obraren.tool.router.service.IOSFunctionService;
import com.obraren.tool.router.service.IPushService;
import com.obraren.tool.router.service.IStatisticsService;
import com.obraren.tool.router.service.IToolConfigService;
import com.obraren.tool.router.service.IToolDeskTopService;
import com.obraren.tool.router.service.IToolHiService;
import com.obraren.tool.router.service.IToolWebFunctionService;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.FunctionCallback;
import unnamed.UpgradeCallback;

public class RouteServiceManager {

    /**
     * Cache from route path to the provider ARouter returned for it. Only getProvider fills it and
     * nothing clears it, so each path is navigated at most once unless navigation threw.
     */
    private HashMap<String, IProvider> providers = new HashMap<>();
    /**
     * volatile so that a thread seeing a non-null instance in the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile RouteServiceManager instance;
    private final PushConfig pushConfig = new PushConfig();

    public static RouteServiceManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (RouteServiceManager.class) {
                if (instance == null) {
                    instance = new RouteServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 桌面服务
     */
    public @Nullable
    IToolDeskTopService getToolDeskTopService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        // A missing provider gives null; a provider of another type makes this cast throw
        // ClassCastException.
        return provider != null ? (IToolDeskTopService) provider : null;
    }

    /**
     * eCPM服务
     */
    public @Nullable
    IEcpmService getEcpmService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        return provider != null ? (IEcpmService) provider : null;
    }

    /**
     * hi
     */
    public @Nullable
    IToolHiService getToolHiService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        return provider != null ? (IToolHiService) provider : null;
    }

    /**
     * 强制更新库
     */
    public @Nullable
    IForceUpgradeService getForceUpgradeService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        if (provider != null) {
            return (IForceUpgradeService) provider;
        }

        // With no provider, a no-op implementation is returned: init, upgrade and checkUpgrade do
        // nothing and the upgrade callback is never invoked.
        return new IForceUpgradeService() {
            @Override
            public void init(Context app) {

            }

            @Override
            public void upgrade(Context context, @Nullable UpgradeCallback upgradeCallback) {

            }

            @Override
            public void checkUpgrade() {

            }
        };
    }

    /**
     * 按路由路径获取服务，获取过的实例会被缓存
     */
    public <T extends IProvider> T getProvider(String path) {
        // A null or empty path returns null without touching ARouter or the cache.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // containsKey is used rather than a null check on get, so a path whose navigation returned
        // null is answered from the cache as null without navigating again.
        if (providers.containsKey(path)) {
            return (T) providers.get(path);
        }

        IProvider provider = null;
        try {
            // navigation() on the built postcard returns the provider instance, and the result is
            // stored even when it is null.
            provider = (IProvider) ARouter.getInstance().build(path).navigation();
            providers.put(path, provider);
        } catch (Exception e) {
            // On an exception nothing is stored, so this call returns null and the next call for
            // the same path tries navigation again.
            e.printStackTrace();
        }

        // Unchecked cast to the caller's T, so a type mismatch surfaces as ClassCastException
        // where the caller assigns the result.
        return (T) provider;
    }

    public @Nullable
    IToolConfigService getToolConfigService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        return provider != null ? (IToolConfigService) provider : null;
    }

    /**
     * 数据统计
     */
    public @Nullable
    IStatisticsService getStatisticsService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        return provider == null ? null : (IStatisticsService) provider;
    }

    /**
     * 模块启动
     */
    public @Nullable
    ILaunchModuleService getLaunchModuleService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        return provider == null ? null : (ILaunchModuleService) provider;
    }

    @Nullable
    public ILAFunctionService getLAFunctionService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        // With no provider, a stub is returned whose isInitialized() reports false and whose other
        // methods do nothing.
        return provider == null ?
                new ILAFunctionService() {
                    @Override
                    public boolean isInitialized() {
                        return false;
                    }

                    @Override
                    public void setLogEnabled(boolean b) {

                    }

                    @Override
                    public void init(Context context) {

                    }

                    @Override
                    public void setCallback(@NotNull FunctionCallback<? super Context, ? super Intent, ? super String, Unit> functionCallback) {

                    }

                    @Override
                    public void initSdk(Application app, String channelId, @NotNull String packageName, @NotNull String urlScheme, boolean isWxPay, int appId) {

                    }

                } : (ILAFunctionService) provider;
    }

    /**
     * 各厂商推送的配置
     */
    public PushConfig getPushConfig() {
        // The same PushConfig instance is returned on every call, so changes made through it are
        // visible to every caller of the singleton.
        return pushConfig;
    }

    /**
     * 推送通信
     */
    public @Nullable
    IPushService getPushService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        return provider != null ? (IPushService) provider : null;
    }

    public @Nullable
    IToolWebFunctionService getToolWebFunctionService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        // Falls back to a stub whose initWeb and init ignore their context.
        return provider != null ? (IToolWebFunctionService) provider : new IToolWebFunctionService() {
            @Override
            public void initWeb(Context appContext) {

            }

            @Override
            public void init(Context context) {

            }
        };
    }

    public @Nullable
    IOSFunctionService getOSFunctionService() {
        IProvider provider = getProvider(StringCipher.decode(""));
        // The fallback stub reports isInitialized() as false, so callers can tell no provider was
        // found, and it ignores every setup call.
        return provider != null ? (IOSFunctionService) provider : new IOSFunctionService() {
            @Override
            public boolean isInitialized() {
                return false;
            }

            @Override
            public void setDebugEnabled(boolean b) {

            }

            @Override
            public void onAppCreate(Application app) {

            }

            @Override
            public void init(Context appContext) {

            }

            @Override
            public void initSdk(Application app, String appId, String packageName, String umChannel, boolean isTest, int debugAdMode, String radomId) {
            }
        };
    }


}
