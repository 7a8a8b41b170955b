/*
 * Turns EventBus login events into statistics reports and decides whether the login screen closes
 * or a retain dialog appears instead. Each event is mapped by type in a switch that defaults to
 * closing through LoginCallback.finishLogin. The retain path runs only when the cached A/B test
 * value equals a fixed decoded constant. The loggedIn flag changes how a later type 2 event is
 * handled. The caller must call registerForEvents before events are delivered and
 * unregisterFromEvents when done.
 */
package com.quavafen.stepaward.module.login.wechat;

import android.content.Context;

import com.quavafen.stepaward.business.ab.CommonABTestManager;
import com.quavafen.stepaward.business.event.LoginEvent;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WxLoginEventReceiver {

    private final Context context;

    private boolean loggedIn = false;
    /**
     * Stays null until the first event arrives, then keeps the value it read for the rest of this
     * receiver's life.
     */
    private String abTestCode = null;
    private LoginCallback callback;

    public WxLoginEventReceiver(Context context, LoginCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void registerForEvents() {
        // EventBus throws if this same instance is registered twice, so calls must alternate with
        // unregisterFromEvents.
        EventBus.getDefault().register(this);
    }

    public void unregisterFromEvents() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收登录状态事件并上报，同时处理是否挽留的对应方式
     */
    @Subscribe
    public void onReceiveLoginEvent(LoginEvent loginEvent) {
        if (abTestCode == null) {
            // The A/B value is looked up at most once per receiver. A test value that changes
            // later is not seen until a new receiver is built.
            abTestCode = CommonABTestManager.getAbTestValue(229);
            LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + abTestCode);
        }
        int evenType = loginEvent.getEventType();
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + evenType);
        // Any type not listed below leaves this true, so an unknown event still closes the login
        // screen.
        boolean closeLogin = true;
        switch (evenType) {
            case -1:
                // Whatever the name says, type -1 sends the reporter's reportLoginFailure event.
                reportLoginRequest();

                if (isAbTestMatched()) {
                    showRetainFlow();
                    closeLogin = false;
                }
                break;
            case 2:
                // loggedIn is set only by type 21 and never cleared. For example, 21 followed by 2
                // sends reportLoginResult(false, …) and closes the screen, while 2 alone sends
                // reportRetainConfirm and may show the retain dialog.
                if (loggedIn) {
                    reportRetainConfirm();
                } else {
                    reportLoginCancel();
                    if (isAbTestMatched()) {
                        showRetainFlow();
                        closeLogin = false;
                    }
                }
                break;
            // Type 21 only records state and keeps the screen open; nothing is reported here.
            case 21:
                markLoggedIn();
                closeLogin = false;
                break;
            case 3:
                reportRetainShown();
                break;
            case 22:
                reportRetainExit();
                break;
        }
        if (closeLogin) {
            // The callback must be non-null whenever this line or showRetainFlow is reached.
            callback.finishLogin();
        }

    }

    private void showRetainFlow() {
        LogUtils.logw(StringCipher.decode(""), StringCipher.decode(""));
        callback.showRetainDialog();
    }

    private boolean isAbTestMatched() {
        return StringCipher.decode("").equals(abTestCode);
    }

    private void markLoggedIn() {
        loggedIn = true;
    }

    private void reportLoginRequest() {
        WxLoginStatReporter.reportLoginFailure();
    }

    private void reportLoginCancel() {
        WxLoginStatReporter.reportRetainConfirm();
    }

    private void reportRetainShown() {
        WxLoginStatReporter.reportLoginResult(true, null);
    }

    private void reportRetainConfirm() {
        WxLoginStatReporter.reportLoginResult(false, StringCipher.decode(""));
    }


    private void reportRetainExit() {
        WxLoginStatReporter.reportLoginResult(false, StringCipher.decode(""));
    }
}
