/*
 * Hosts the scene SDK web page and turns its load events into EventBus events. newFragment records
 * an origin tag in from; initData adds a JavaScript interface, looks up the pull-to-refresh
 * container and inner WebView, and attaches a load listener. Progress updates make both views
 * visible, and completion posts events chosen by from and the static mTitle.
 * shouldInterceptRequest answers blocked URLs from WebResourceCache when a downloaded copy exists.
 * onDestroyView unregisters the interface from EventBus.
 */
package com.quavafen.stepaward.business.web;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.quavafen.stepaward.business.event.MainRefreshEvent;
import com.quavafen.stepaward.business.event.RewardCheckEvent;
import com.quavafen.stepaward.business.event.LoginRequiredEvent;
import com.quavafen.stepaward.business.test.WebResourceCache;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPullToRefreshWebView;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.obraren.sceneadsdk.adcore.web.SceneWebFragment;
import com.obraren.sceneadsdk.adcore.web.WebLoadListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.stepaward.business.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.DelayHandler;
import unnamed.SignStateHelper;

public class ChildSceneWebFragment extends SceneWebFragment {

    //主活动跳转
    public static final String FROM_MAIN = StringCipher.decode("");

    //网页跳转
    public static final String FROM_COMMON_WEB_FRAGMENT = StringCipher.decode("");

    private String from;
    private CommonPullToRefreshWebView pullToRefreshWebView;
    private WebView webView;
    private CustomWebInterface customWebInterface;
    /**
     * Static, so every instance reads the same title when a page finishes loading.
     */
    public static String mTitle;

    public static ChildSceneWebFragment newFragment(String type) {
        ChildSceneWebFragment childSceneWebFragment = new ChildSceneWebFragment();
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + type);
        // Compared in onComplete to choose which event to post; a null tag matches neither branch.
        childSceneWebFragment.from = type;
        return childSceneWebFragment;
    }

    private WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {

        String url = request.getUrl().toString();
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + url);
        WebResourceCache cacheManager = WebResourceCache.instance;
        //先判断是否是拦截请求
        if (cacheManager.isBlocked(url)) {
            LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + url);
            if (cacheManager.isDownloaded(url)) {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + url);
                return cacheManager.getCachedResponse(url);
            } else {
                LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + url);
            }
        }

        return null;
    }

    private void showContentView() {
        // The check runs before the deferred show, so progress callbacks that arrive before it
        // runs may each post another show, which is harmless.
        if (webView.getVisibility() != View.VISIBLE) {
            DelayHandler.post(() -> {
                ViewUtils.show(webView);
                LogUtils.logw(StringCipher.decode(""), StringCipher.decode(""));
            });
        }
    }

    private void showRefreshWebView() {
        if (pullToRefreshWebView.getVisibility() != View.VISIBLE) {
            DelayHandler.post(() -> {
                ViewUtils.show(pullToRefreshWebView);
                LogUtils.logw(StringCipher.decode(""), StringCipher.decode(""));
            });
        }
    }
    private void showWebView() {
        // The refresh container is shown before the inner web view.
        showRefreshWebView();
        showContentView();
    }
    @Override
    protected void initData() {
        super.initData();

        //注入 JS 接口
        SceneSdkWebView sceneSdkWebView = findViewById(R.id.sign_fuli_webview);
        // When the SDK web view is absent, no interface or listener is set and webView stays null;
        // showContentView is reached only through that listener.
        if (sceneSdkWebView != null) {
            customWebInterface = new CustomWebInterface();
            sceneSdkWebView.addJavascriptInterface(customWebInterface);
        }
        pullToRefreshWebView = findViewById(R.id.share_order_webView);
        LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));


        if (sceneSdkWebView != null) {
            webView = sceneSdkWebView.getWebView();
            LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
            sceneSdkWebView.setCusWebLoadListener(new WebLoadListener() {
                @Override
                public void onComplete() {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + from + StringCipher.decode("") + mTitle);
                    // The else-if makes the two origins exclusive: the first marks the user signed
                    // in and asks the main screen to refresh, the second posts a login request,
                    // and any other tag posts nothing.
                    if (StringCipher.decode("").equals(from)) {
                        SignStateHelper.setSignedIn(true);
                        EventBus.getDefault().post(new MainRefreshEvent());
                    } else if (StringCipher.decode("").equals(from)) {
                        EventBus.getDefault().post(new LoginRequiredEvent());
                    }
                    // The null check guards equals; the reward check depends only on the title,
                    // not on from.
                    if (mTitle != null){
                        if (mTitle.equals(StringCipher.decode("")) || mTitle.equals(StringCipher.decode(""))){
                            EventBus.getDefault().post(new RewardCheckEvent());
                        }
                    }
                }

                @Override
                public void onProgressChanged(int newProgress) {
                    LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + newProgress);
                    // Every progress update calls showWebView, so the views appear at the first
                    // progress report rather than at completion.
                    showWebView();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // customWebInterface is null when initData found no SDK web view, so unregistering is
        // skipped.
        if (customWebInterface != null) {
            EventBus.getDefault().unregister(customWebInterface);
        }
    }
}
