/*
 * Static facade that the ad core calls for the app context, SDK state, device identifiers, the
 * launcher and top activities, and local storage of config values. The event, report, state,
 * style-launch and web callback methods only write a debug log line, either directly or through
 * reportEvent or notifyWebCallback. Several aliases, such as getContext, getAppContext and
 * getPhead, all return the same Application from SceneAdSdk. Every write goes to the one
 * preference store named by CONFIG_SP_NAME, so keys written through setConfig, saveData,
 * saveString and recordEvent share a single namespace.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.utils.common.PreferenceHelper;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONObject;

public class AdCoreHelper {

    public static Application getApplication() {
        return SceneAdSdk.getApplication();
    }

    public static void trackEvent(String event, JSONObject properties) {
        LogUtils.logd(event, String.valueOf(properties));
    }

    public static void trackEvent(String event, String value) {
        LogUtils.logd(event, value);
    }

    public static Context getContext() {
        return SceneAdSdk.getApplication();
    }

    /**
     * 公共请求头用的上下文
     */
    public static Context getPhead() {
        return SceneAdSdk.getApplication();
    }

    public static SceneAdParams getParams() {
        // Builds a new SceneAdParams on each call, so getParams, getAppInfo and getAppConfig never
        // return the same instance twice.
        return new SceneAdParams(SceneAdSdk.isDebug());
    }

    public static void reportEvent(String event, String value) {
        LogUtils.logd(event, value);
    }

    /**
     * Eager singleton; getInstance is needed only to reach the instance method
     * getMainActivityClass.
     */
    private static final AdCoreHelper INSTANCE = new AdCoreHelper();

    private static MdidInfo mdidInfo;

    private static final String CONFIG_SP_NAME = StringCipher.decode("");

    public static AdCoreHelper getInstance() {
        return INSTANCE;
    }

    public static void report(String event, String value) {
        LogUtils.logd(event, value);
    }

    public static void postEvent(String event, String value) {
        LogUtils.logd(event, value);
    }

    /**
     * 广告SDK是否已初始化
     */
    public static boolean isEnabled() {
        return SceneAdSdk.hasSdkInit();
    }

    public static boolean isDebug() {
        return SceneAdSdk.isDebug();
    }

    public static boolean isDebugMode() {
        return SceneAdSdk.isDebug();
    }

    public static Context getAppContext() {
        return SceneAdSdk.getApplication();
    }

    public static SceneAdParams getAppInfo() {
        return getParams();
    }

    public static SceneAdParams getAppConfig() {
        return getParams();
    }

    /**
     * 按样式打开广告组件的页面；组件不在时只记下
     */
    public static void launchStyle(Context context, int style) {
        LogUtils.logd(AdCoreHelper.class.getSimpleName(), String.valueOf(style));
    }

    /**
     * 应用的启动页
     */
    public Class<?> getMainActivityClass() {
        Application app = getApplication();
        if (app == null) {
            return null;
        }
        // Asks the package manager for this app's launcher intent. An app with no launcher
        // activity, or an intent without a component, yields null.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            // Loads the class by name; a missing class also yields null rather than an exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * 当前在前台的页面
     */
    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * 应用前台、网络等状态变化
     */
    public static void onStateChanged(String state, String value) {
        LogUtils.logd(state, value);
    }

    /**
     * 交给广告组件的广告位配置，存在组件的本地配置里
     */
    public static void setConfig(int position, String value) {
        // The int position becomes a text key, e.g. position 12 is stored under "12", so
        // saveData("12", …) would overwrite the same entry.
        PreferenceHelper.getInstance(CONFIG_SP_NAME).putString(String.valueOf(position), value);
    }

    /**
     * 交给网页的回调消息；网页组件不在时只记下
     */
    public static void notifyWebCallback(String key, String message) {
        LogUtils.logd(key, message);
    }

    /**
     * 设备匿名标识；没有接入移动安全联盟 SDK 时为 null
     */
    public static MdidInfo getMdidInfo() {
        return mdidInfo;
    }

    public static String getOaid() {
        // Returns null while mdidInfo is null instead of throwing.
        return mdidInfo != null ? mdidInfo.getOaid() : null;
    }

    public static String getImei() {
        return Machine.getIMEI(getContext());
    }

    public static void notifyH5(String key, String message) {
        notifyWebCallback(key, message);
    }

    /**
     * 高价值广告的 eCPM 结果交给网页
     */
    public static void reportResult(String key, String json) {
        notifyWebCallback(key, json);
    }

    /**
     * 调用网页里的 js 方法
     */
    public static void callJs(String method, String json) {
        notifyWebCallback(method, json);
    }

    public static void reportEvent(int event, String value) {
        // Converts the int to its decimal string before delegating, e.g. 5 becomes "5".
        reportEvent(String.valueOf(event), value);
    }

    public static void saveData(String key, String value) {
        // Same store and same behaviour as saveString, so the two are interchangeable.
        PreferenceHelper.getInstance(CONFIG_SP_NAME).putString(key, value);
    }

    public static void saveString(String key, String value) {
        PreferenceHelper.getInstance(CONFIG_SP_NAME).putString(key, value);
    }

    /**
     * 网页上报的广告位 eCPM
     */
    public static void recordEvent(int ecpm, String positionId) {
        // Mind the argument order: the eCPM comes first but is stored as the value under
        // positionId, e.g. recordEvent(350, "p1") stores "350" at "p1".
        PreferenceHelper.getInstance(CONFIG_SP_NAME).putString(positionId, String.valueOf(ecpm));
    }
}
