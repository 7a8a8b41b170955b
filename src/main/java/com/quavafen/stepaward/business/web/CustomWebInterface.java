/*
 * Exposes native operations to web pages as JavaScript bridge methods. Each method takes a JSON
 * argument from the page and either returns a value directly or replies later through a dsbridge
 * CompletionHandler. Login is the only stateful flow: wechatLogin stores a callback, starts
 * navigation and sets isLoginCallbackListening. Because the constructor registers with EventBus, a
 * later LoginEvent reaches onReceiveLoginEvent, which runs that callback; the callback completes
 * the handler and clears the flag. The other methods build replies from user data, ad show counts,
 * navigation state, device checks and calendar lookups, or pass work to the share, reward-video,
 * download and clipboard helpers.
 */
package com.quavafen.stepaward.business.web;

import android.content.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.quavafen.stepaward.business.event.ToastTextEvent;
import com.quavafen.stepaward.business.event.LoginEvent;
import com.quavafen.stepaward.business.pageprotocol.PageFrom;
import com.quavafen.stepaward.business.pageprotocol.NavigationState;
import com.quavafen.stepaward.business.risk.RiskLable;
import com.quavafen.stepaward.business.risk.RiskChecker;
import com.quavafen.stepaward.business.share.ShareBean;
import com.quavafen.stepaward.business.utils.CalendarUtils;
import com.quavafen.stepaward.business.utils.SpHelper;
import com.zensaza.app.StringCipher;
import com.obraren.scenead.ext.WCUtils;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoaderManager;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.utils.SpUtils;
import com.obraren.tool.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PromoteDownloader;
import unnamed.VideoRewardRouter;
import unnamed.AlipayAuthHelper;
import unnamed.DelayHandler;
import unnamed.UserManager;

import wendu.dsbridge.CompletionHandler;

@Keep
public class CustomWebInterface {

    private final String TAG = StringCipher.decode("");

    /**
     * This flag is true from the moment a login navigation starts until the stored callback
     * finishes. While it is set, new wechatLogin calls return at once, and onReceiveLoginEvent
     * forwards events only while it is set.
     */
    private boolean isLoginCallbackListening = false;

    /**
     * Registering here is what lets onReceiveLoginEvent receive LoginEvent posts, so the login
     * reply depends on it.
     */
    public CustomWebInterface() {
        EventBus.getDefault().register(this);
    }

    @JavascriptInterface
    public void wechatLogin(JSONObject obj, final CompletionHandler handler) {
        Logger.e(TAG, StringCipher.decode(""));
        // A second request made while one is pending returns without completing its own handler,
        // so that page call never gets an answer.
        if (isLoginCallbackListening) {
            return;
        }

        final JSONObject retObj = new JSONObject();

        // Each accepted call replaces the callback, so only the newest handler can be completed.
        // The user id, nickname, avatar and phone are read when the event arrives, not when the
        // page asked.
        loginCallback = (success) -> {
            try {
                retObj.put(StringCipher.decode(""), success);
                retObj.put(StringCipher.decode(""), UserManager.getUserId());
                retObj.put(StringCipher.decode(""), UserManager.getNickname());
                retObj.put(StringCipher.decode(""), UserManager.getAvatar());
                retObj.put(StringCipher.decode(""), UserManager.getPhone());

                handler.complete(retObj.toString());
                Logger.d(TAG, StringCipher.decode("") + retObj);
            } catch (Exception e) {
                Logger.e(TAG, StringCipher.decode("") + e);
                // If building or sending the JSON throws, the page gets a fixed fallback string
                // instead.
                handler.complete(StringCipher.decode(""));
            } finally {
                // The finally block clears the flag whether completion worked or not, so
                // wechatLogin accepts the next request.
                isLoginCallbackListening = false;
            }
        };

        // The flag is set only after navigation() returns. The navigation carries a boolean extra
        // set to false and an int extra set to 2.
        ARouter.getInstance().build(StringCipher.decode("")).withBoolean(StringCipher.decode(""), false).withInt(StringCipher.decode(""), 2).navigation();
        isLoginCallbackListening = true;
    }

    @JavascriptInterface
    public void isMainTabViewVisible(JSONObject obj, final CompletionHandler handler) {
        try {
            JSONObject retObj = new JSONObject();
            // The stored boolean defaults to true if it was never written. If building the reply
            // throws, the handler is never completed.
            retObj.put(StringCipher.decode(""), SpUtils.getBoolean(StringCipher.decode(""), true));

            handler.complete(retObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void alipayAuth(JSONObject obj, final CompletionHandler handler) throws JSONException {
        // The helper reports success, code and message, and all three go back to the page as one
        // JSON object.
        AlipayAuthHelper.Companion.startAlipayAuth((success, code, msg) -> {
            JSONObject retObj = new JSONObject();
            retObj.put(StringCipher.decode(""), success);
            retObj.put(StringCipher.decode(""), code);
            retObj.put(StringCipher.decode(""), msg);

            Logger.d(StringCipher.decode(""), StringCipher.decode("") + success + StringCipher.decode("") + code + StringCipher.decode("") + msg);

            handler.complete(retObj.toString());
        });
    }

    @JavascriptInterface
    public void copyToClipboard(JSONObject obj) {
        Logger.d(StringCipher.decode(""), StringCipher.decode(""));
        if (obj == null) {
            return;
        }
        // optString returns an empty string for a missing key, so the next check covers both an
        // absent value and an empty one.
        String text = obj.optString(StringCipher.decode(""));
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The clipboard write is posted through DelayHandler instead of running on the WebView
        // bridge thread that calls this method.
        DelayHandler.post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) Utils.getApp().getApplicationContext().getSystemService(StringCipher.decode(""));
                // 将文本内容放到系统剪贴板里
                cm.setText(text);
            }
        }, false);
    }

    @JavascriptInterface
    public int getAdTypeShowCount(JSONObject jsonObject) {
        // A missing ad type defaults to 0 and is passed unchanged to the show-count lookup.
        int adType = jsonObject.optInt(StringCipher.decode(""), 0);
        return AdLoaderManager.getInstance().getShowCount(adType);
    }

    @JavascriptInterface
    public String getPageFrom(JSONObject jsonObject) {
        PageFrom pageFrom = new PageFrom();
        NavigationState navigationState = NavigationState.INSTANCE;
        boolean hasSource = navigationState.value();
        String expand = navigationState.label();
        // When the state flag is set, the source is a fixed string; otherwise it is empty. The
        // label is copied as-is into expand.
        pageFrom.setSource(hasSource ? StringCipher.decode("") : "");
        pageFrom.setExpand(expand);
        String pageFromJson = GsonUtils.toJson(pageFrom);
        // 读取后清除状态
        navigationState.reset();
        // The state was reset just before this line, so a second call right after the first sees
        // the cleared state.
        Log.d(StringCipher.decode(""), StringCipher.decode("") + pageFromJson);
        return pageFromJson;
    }

    @JavascriptInterface
    public void checkUserRiskLevel(JSONObject jsonObject) {
        Logger.d(StringCipher.decode(""), StringCipher.decode(""));
        // This only opens the risk page; nothing is returned to the page.
        RiskChecker.getInstance().openRiskPage();
    }

    @JavascriptInterface
    public String getRiskLable(JSONObject jsonObject) {
        // Every field comes from a fresh device check made at call time, and nothing is cached.
        // The JSON field names follow RiskLable's fields as Gson serializes them.
        RiskLable riskLable = new RiskLable();
        WCUtils wcUtils = WCUtils.INSTANCE;
        riskLable.setRoot(wcUtils.isRoot());
        riskLable.setAccessibilityEnabled(wcUtils.isAccessibilityEnabled(Utils.getApp().getApplicationContext()));
        riskLable.setPhoneEmulator(wcUtils.isPhoneEmulator(Utils.getApp().getApplicationContext()));
        riskLable.setSimCardReady(wcUtils.isSimCardReady());
        riskLable.setVpnConnected(wcUtils.isVpnConnected(Utils.getApp().getApplicationContext()));
        riskLable.setXposedExist(wcUtils.isXposedExist());
        riskLable.setUSBDebugSetting(wcUtils.isUSBDebugSetting(Utils.getApp().getApplicationContext()));
        riskLable.setAppMultiOpen(SpHelper.isAppMultiOpen(StringCipher.decode("")));
        Gson gson = new Gson();
        String riskLableJson = gson.toJson(riskLable);
        Logger.d(StringCipher.decode(""), StringCipher.decode("") + riskLableJson);
        return riskLableJson;
    }

    @JavascriptInterface
    public void share(JSONObject jsonObject) {
        Logger.d(StringCipher.decode(""), StringCipher.decode(""));
        if (jsonObject == null) {
            return;
        }
        String title = jsonObject.optString(StringCipher.decode(""));
        String shareCode = jsonObject.optString(StringCipher.decode(""));
        String content = jsonObject.optString(StringCipher.decode(""));
        String link = jsonObject.optString(StringCipher.decode(""));
        // The platform type defaults to 1 when the page leaves it out.
        int platformType = jsonObject.optInt(StringCipher.decode(""), 1);
        Logger.d(StringCipher.decode(""), StringCipher.decode("") + link);
        // Title, share code, content and link must all be non-empty. Otherwise the method returns
        // quietly and no error reaches the page.
        if (title.isEmpty() || shareCode.isEmpty() || content.isEmpty() || link.isEmpty()) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setContentType(0);
        shareBean.setPlatformType(platformType);
        shareBean.setTitle(title);
        shareBean.setDetail(content);
        shareBean.setUrl(link);
        shareBean.setShareCode(shareCode);
        // This overwrites the detail set above with four parts joined by newlines. For example,
        // title "T", content "C", code "K" and link "L" give "T\nC\nK\nL". The url field keeps the
        // bare link because it was set before link was reassigned.
        link = new StringBuffer().append(title).append("\n").append(content).append("\n").append(shareCode).append("\n").append(link).toString();
        shareBean.setDetail(link);
        ARouter.getInstance().build(StringCipher.decode("")).withSerializable(StringCipher.decode(""), shareBean).navigation();
    }

    @JavascriptInterface
    public void showCountdownRewardDialog(JSONObject obj, final CompletionHandler handler) throws JSONException {
        if (obj == null) {
            return;
        }

        // consumeAward defaults to -1 when missing, and the task key and name default to empty
        // strings.
        int consumeAward = obj.optInt(StringCipher.decode(""), -1);
        String taskKey = obj.optString(StringCipher.decode(""));
        String taskName = obj.optString(StringCipher.decode(""));

        VideoRewardRouter.openWithResult(consumeAward, taskKey, taskName, new VideoRewardRouter.Callback2() {
            @Override
            public void onFinish(int award) {
                try {
                    JSONObject retObj = new JSONObject();
                    retObj.put(StringCipher.decode(""), award);

                    handler.complete(retObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failure is reported as award 0, so the page cannot tell a failure from a zero
                // award, and the message is dropped.
                onFinish(0);
            }
        });
    }

    @JavascriptInterface
    public void executePromoteDownload(JSONObject obj, final CompletionHandler handler) throws JSONException {
        if (obj == null) {
            return;
        }

        Logger.d(StringCipher.decode(""), StringCipher.decode("") + obj.toString());

        // The handler is passed on, so any reply to the page comes from PromoteDownloader.
        PromoteDownloader.getInstance().startDownload(obj, handler);
    }

    /**
     * This is the single-method callback that wechatLogin stores and onReceiveLoginEvent calls.
     */
    interface LoginCallback {
        void onLoginResult(boolean success);
    }

    private LoginCallback loginCallback;

    @Subscribe
    public void onReceiveLoginEvent(LoginEvent event) {
        // An event that arrives when no login is pending is ignored.
        if (loginCallback == null) {
            return;
        }

        if (!isLoginCallbackListening) {
            return;
        }

        int code = event.getCode();
        // Codes -2, -1 and 2 report failure, and 3 reports success. Any other code leaves the
        // callback waiting and the flag still set.
        if (code == -2 || code == -1 || code == 2) {
            Logger.d(TAG, StringCipher.decode(""));
            loginCallback.onLoginResult(false);
        } else if (code == 3) {
            loginCallback.onLoginResult(true);
            Logger.d(TAG, StringCipher.decode(""));
        }
    }

    @JavascriptInterface
    public void setRewardVideoToastText(JSONObject obj) {
        if (obj == null) {
            return;
        }
        Logger.d(StringCipher.decode(""), StringCipher.decode(""));
        String dialog = obj.optString(StringCipher.decode(""));
        String commonContent = obj.optString(StringCipher.decode(""));
        // Both strings default to empty when missing and are posted as-is to ToastTextEvent
        // subscribers.
        EventBus.getDefault().post(new ToastTextEvent(dialog, commonContent));
    }

    @JavascriptInterface
    public void checkCalenderPermission(JSONObject jsonObject, final CompletionHandler handler) {
        boolean hasPermission = CalendarUtils.hasCalendarPermission(AdCoreHelper.getContext());
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + hasPermission);
        // The reply is the boolean placed between two fixed strings, built by concatenation rather
        // than as a JSONObject.
        handler.complete(StringCipher.decode("") + hasPermission + StringCipher.decode(""));
    }

    @JavascriptInterface
    public void insertCalenderMsgItem(JSONObject jsonObject, final CompletionHandler handler) {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + jsonObject.toString());
        JSONArray jsonArray = jsonObject.optJSONArray(StringCipher.decode(""));
        // A missing or non-array field gives a length of 0, so the loop is skipped and the reply
        // reports no event found.
        final int length = jsonArray == null ? 0 : jsonArray.length();
        // Without permission, the reply is sent later from the permission callback. A denial
        // replies with success false and code -1.
        if (!CalendarUtils.hasCalendarPermission(AdCoreHelper.getContext())) {
            CalendarUtils.requestCalendarPermission(hasPermission -> {
                if (!hasPermission) {
                    try {
                        JSONObject retObj = new JSONObject();
                        retObj.put(StringCipher.decode(""), false);
                        retObj.put(StringCipher.decode(""), -1);
                        retObj.put(StringCipher.decode(""), StringCipher.decode(""));
                        handler.complete(retObj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    boolean hasEvent = false;
                    // 批量添加日历事件
                    for (int i = 0; i < length; i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        String title = object.optString(StringCipher.decode(""));
                        long startTime = object.optLong(StringCipher.decode(""));
                        boolean hasEvtLocal = CalendarUtils.hasCalendarEvent(AdCoreHelper.getContext(), title, startTime);
                        if (hasEvtLocal || hasEvent) {
                            hasEvent = true;
                        }
                    }

                    try {
                        JSONObject retObj = new JSONObject();
                        retObj.put(StringCipher.decode(""), hasEvent);
                        // Code 0 means at least one item matched; -2 means none did.
                        retObj.put(StringCipher.decode(""), hasEvent ? 0 : -2);
                        retObj.put(StringCipher.decode(""), hasEvent ? StringCipher.decode("") : StringCipher.decode(""));
                        handler.complete(retObj.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // This runs the same check and reply as the permission callback, but synchronously,
            // because permission is already granted.
            boolean hasEvent = false;
            // 批量添加日历事件
            for (int i = 0; i < length; i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                String title = object.optString(StringCipher.decode(""));
                long startTime = object.optLong(StringCipher.decode(""));
                boolean hasEvtLocal = CalendarUtils.hasCalendarEvent(AdCoreHelper.getContext(), title, startTime);
                if (hasEvtLocal || hasEvent) {
                    hasEvent = true;
                }
            }

            try {
                JSONObject retObj = new JSONObject();
                retObj.put(StringCipher.decode(""), hasEvent);
                retObj.put(StringCipher.decode(""), hasEvent ? 0 : -2);
                retObj.put(StringCipher.decode(""), hasEvent ? StringCipher.decode("") : StringCipher.decode(""));
                handler.complete(retObj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
