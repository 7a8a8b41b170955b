/*
 * Opens a routed page through ARouter and links callers to it through LiveDataBus events. navigate
 * passes an auto-close flag and the target string as extras. When a lifecycle owner is given, it
 * observes the load key so that EVENT_ERROR and EVENT_LOADED reach the LoadCallback; notifyError
 * and notifyLoaded post those codes. observeDialog, notifyStopLoading and notifyClose do the same
 * for dialog events on a separate key. reportAdShow and reportAdClick send tracking events through
 * AdCoreHelper under one shared key.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.tool.core.bus.LiveDataBus;

/**
 * 打开页面并监听其加载及Dialog事件的工具类
 */
public class NavigationHelper {

    /**
     * 关闭dialog 事件
     */
    static final int EVENT_CLOSE_DIALOG = 0;

    /**
     * 停止dialog 持续动画 事件
     */
    static final int EVENT_STOP_LOADING = 1;

    /**
     * Posted by notifyError; the load observer turns it into onFailed.
     */
    static final int EVENT_ERROR = 2;

    /**
     * Posted by notifyLoaded; the load observer turns it into onLoaded.
     */
    static final int EVENT_LOADED = 3;
    /**
     * Dialog and load events use different bus keys, so each observer only sees its own codes even
     * though the values 0 to 3 are plain ints.
     */
    static final String DIALOG_EVENT_KEY = StringCipher.decrypt("");
    static final String LOAD_EVENT_KEY = StringCipher.decrypt("");
    static final String AD_EVENT_KEY = StringCipher.decrypt("");
    public static final String KEY_AUTO_CLOSE = StringCipher.decrypt("");
    public static final String KEY_ROUTE_PARAM = StringCipher.decrypt("");


    /**
     * 跳转页面
     */
    public static void navigateTo(String url) {
        // Always asks for auto-close and registers no load observer.
        navigate(true, url, null, null);
    }

    public static void navigate(boolean autoClose, String url, LifecycleOwner owner, LoadCallback loadCallback) {
        ARouter.getInstance().build(StringCipher.decrypt(""))
                .withBoolean(KEY_AUTO_CLOSE, autoClose)
                .withString(KEY_ROUTE_PARAM, url)
                .navigation();
        // Without an owner the page is still opened, but no load events are observed.
        if (owner != null) {
            // The observer is bound to the owner's lifecycle, and each call registers a new one.
            // Codes other than error and loaded are ignored, and a null loadCallback makes the
            // observer do nothing.
            LiveDataBus.observe(LOAD_EVENT_KEY, owner, event -> {
                if (loadCallback != null) {
                    if (event == EVENT_ERROR) {
                        loadCallback.onFailed();
                        return;
                    }
                    if (event == EVENT_LOADED) {
                        loadCallback.onLoaded();
                        return;
                    }
                }
            });
        }
    }

    public static void reportAdShow() {
        AdCoreHelper.trackEvent(AD_EVENT_KEY, StringCipher.decrypt(""));
    }

    public static void reportAdClick() {
        AdCoreHelper.trackEvent(AD_EVENT_KEY, StringCipher.decrypt(""));
    }

    public static void observeDialog(LifecycleOwner owner, DialogCallback dialogCallback) {
        // A null owner means nothing is observed; a null callback still registers an observer that
        // ignores every event.
        if (owner == null) {
            return;
        }
        LiveDataBus.observe(DIALOG_EVENT_KEY, owner, event -> {
            if (dialogCallback != null) {
                if (event == EVENT_STOP_LOADING) {
                    dialogCallback.stopLoading();
                    return;
                }
                if (event == EVENT_CLOSE_DIALOG) {
                    dialogCallback.closeDialog();
                    return;
                }
            }
        });
    }

    /**
     * 发送结束Dialog持续动画事件
     */
    public static void notifyStopLoading() {
        LiveDataBus.post(DIALOG_EVENT_KEY, EVENT_STOP_LOADING);
    }

    public static void notifyClose() {
        LiveDataBus.post(DIALOG_EVENT_KEY, EVENT_CLOSE_DIALOG);
    }

    public static void notifyLoaded() {
        LiveDataBus.post(LOAD_EVENT_KEY, EVENT_LOADED);
    }

    public static void notifyError() {
        LiveDataBus.post(LOAD_EVENT_KEY, EVENT_ERROR);
    }

    public interface DialogCallback {

        /**
         * dialog 停止动画
         */
        void stopLoading();


        /**
         * 关闭dialog
         */
        void closeDialog();
    }

    public interface LoadCallback{
        /**
         * 加载成功
         */
        void onLoaded();

        /**
         * 加载失败
         */
        void onFailed();
    }
}
