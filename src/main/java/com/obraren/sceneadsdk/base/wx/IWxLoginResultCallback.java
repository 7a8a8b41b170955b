/*
 * Callback contract for a WeChat login: user info on success, an error message otherwise.
 */
package com.obraren.sceneadsdk.base.wx;

public interface IWxLoginResultCallback {

    void onLoginSuccess(WxUserInfo wxUserInfo);

    void onLoginFail(String errorMsg);
}
