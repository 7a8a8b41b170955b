/*
 * Static helpers that each log a line, build a JSONObject of fixed decoded key/value pairs and
 * send it through SensorsEventTracker.sendEvent under a decoded event name. Errors thrown while
 * building or sending are caught and printed, so a failed report does not reach the caller. The
 * logging call sits outside the try. Callers in this package are the two dialogs' show and click
 * handlers and WxLoginEventReceiver's event switch.
 */
package com.quavafen.stepaward.module.login.wechat;

import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.SensorsEventTracker;

/**
 * 上报微信登录相关的数据
 */
public class WxLoginStatReporter {

    /**
     * Sends two fixed pairs and takes no arguments, so every call produces the same payload.
     */
    public static void reportWxLoginRequest() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));

            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信登录结果数据的上报
     */
    public static void reportLoginResult(boolean success, String reason) {
        // success only picks which of two decoded constants becomes the state value. That value is
        // logged and also stored under its own key.
        String state = StringCipher.decode(success ? "" : "");
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + state);
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), state);
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            // A null or empty reason is left out of the payload entirely, so the receiver's type 3
            // call, which passes null, sends six pairs instead of seven.
            if (!TextUtils.isEmpty(reason))
                object.put(StringCipher.decode(""), reason);
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends four fixed pairs with no caller-supplied data.
     */
    public static void reportLoginCancel() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends five fixed pairs. WxLoginEventReceiver calls this for event type -1.
     */
    public static void reportLoginFailure() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three fixed pairs, triggered from WxLoginConfirmDialog's show listener on every show.
     */
    public static void reportConfirmShown() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends three fixed pairs with no caller-supplied data.
     */
    public static void reportRetainShown() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends five fixed pairs. WxLoginEventReceiver calls this for a type 2 event that arrives
     * before any type 21.
     */
    public static void reportRetainConfirm() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends three fixed pairs with no caller-supplied data.
     */
    public static void reportRetainExit() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Triggered from WxLoginRetainDialog's show listener, once per show.
     */
    public static void reportDialogShow(){
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户选择留下、退出
     * @param isStay 是否留下
     */
    public static void reportRetainAction(boolean isStay){
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + isStay);
        try {
            JSONObject object = new JSONObject();
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            // isStay only picks which of two decoded constants is sent. The retain dialog passes
            // true for its confirm button and false for cancel, after dismissing itself.
            object.put(StringCipher.decode(""), StringCipher.decode(isStay ? "" : ""));
            object.put(StringCipher.decode(""), StringCipher.decode(""));
            SensorsEventTracker.sendEvent(StringCipher.decode(""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
