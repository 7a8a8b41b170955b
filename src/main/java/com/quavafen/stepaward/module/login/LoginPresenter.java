/*
 * Sends WeChat profile data, or a chosen device, to the login endpoint, and both replies go
 * through one callback built by loginResponse. A reply with a token stores it as the access token
 * and reports success to the view along with a success event. A reply without a token but with a
 * device list goes to the view's exitManyUser instead. Failures post an error event and pass the
 * message on.
 */
package com.quavafen.stepaward.module.login;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.stepaward.business.event.LoginEvent;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.LoginView;

/**
 * 微信授权后向服务端登录
 */
public class LoginPresenter {

    private static final String TAG = StringCipher.decode("");

    private final Context context;
    /**
     * Not final: destroy clears it, and each callback checks for null before using it.
     */
    private LoginView loginView;
    /**
     * These four values are read when loginByWechat builds its request, so setters must run before
     * that call to take effect.
     */
    private String sourceTag = "";
    private String source = "";
    private boolean autoLogin = true;
    private boolean showProtocol = true;

    public LoginPresenter(Context context, LoginView loginView) {
        this.context = context;
        this.loginView = loginView;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setShowProtocol(boolean showProtocol) {
        this.showProtocol = showProtocol;
    }

    public void loginByWechat(String avatar, String openId, String unionId, String nickName, String sex) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), avatar)
                .addParam(StringCipher.decode(""), openId)
                .addParam(StringCipher.decode(""), unionId)
                .addParam(StringCipher.decode(""), nickName)
                .addParam(StringCipher.decode(""), sex)
                .addParam(StringCipher.decode(""), sourceTag)
                .addParam(StringCipher.decode(""), source)
                .addParam(StringCipher.decode(""), autoLogin)
                .addParam(StringCipher.decode(""), showProtocol)
                .execute(loginResponse());
    }

    /**
     * 账号已在多台设备登录时, 以选中的设备登录
     */
    public void loginWithDevice(String device) {
        // Sends the device chosen on SelectDeviceActivity. The reply goes through the same
        // handler, so it can again return a device list.
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), device)
                .execute(loginResponse());
    }

    /**
     * A new callback per request. It reads loginView through the presenter, so destroy also
     * affects requests already in flight.
     */
    private IResponse<JSONObject> loginResponse() {
        return new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtils.logi(TAG, StringCipher.decode("") + data);
                // After destroy, a success is only logged: no token is stored and no event is
                // posted.
                if (loginView == null) {
                    return;
                }
                String token = data == null ? null : data.getString(StringCipher.decode(""));
                String devices = data == null ? null : data.getString(StringCipher.decode(""));
                // Example: an empty token with devices '["a","b"]' leads to device selection. A
                // non-empty token always takes the login path, even when devices are also present.
                if (TextUtils.isEmpty(token) && devices != null && !devices.isEmpty()) {
                    SelectDeviceBean selectDeviceBean = new SelectDeviceBean();
                    selectDeviceBean.setData(devices);
                    loginView.exitManyUser(selectDeviceBean);
                    return;
                }
                ApiRequestFactory.setAccessToken(token);
                // Code 3 is the success code that LoginActivity checks before routing to its
                // targetUri.
                EventBus.getDefault().post(new LoginEvent(3));
                loginView.loginSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                LogUtils.loge(TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg);
                // Unlike success, the failure event is posted even after destroy.
                EventBus.getDefault().post(new LoginEvent(2));
                if (loginView != null) {
                    loginView.loginFail(msg);
                }
            }
        };
    }

    public void destroy() {
        loginView = null;
    }
}
