package com.quavafen.stepaward.module.login;

import android.content.Context;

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
    private LoginView loginView;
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
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        LogUtils.logi(TAG, StringCipher.decode("") + data);
                        if (loginView == null) {
                            return;
                        }
                        String devices = data == null ? null : data.getString(StringCipher.decode(""));
                        if (devices != null && !devices.isEmpty()) {
                            SelectDeviceBean selectDeviceBean = new SelectDeviceBean();
                            selectDeviceBean.setData(devices);
                            loginView.exitManyUser(selectDeviceBean);
                            return;
                        }
                        EventBus.getDefault().post(new LoginEvent(3));
                        loginView.loginSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.loge(TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg);
                        EventBus.getDefault().post(new LoginEvent(2));
                        if (loginView != null) {
                            loginView.loginFail(msg);
                        }
                    }
                });
    }

    public void destroy() {
        loginView = null;
    }
}
