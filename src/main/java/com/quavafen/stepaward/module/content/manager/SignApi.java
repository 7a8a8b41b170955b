/*
 * Sends the two sign-in requests, both to paths built by ApiRequestFactory and both carrying the
 * same fixed parameter pair. requestSignInfo hands the parsed SignInfo straight to the caller's
 * response. requestSignStatus reduces the outcome to a boolean: true on any success, whatever the
 * body, and false on failure.
 */
package com.quavafen.stepaward.module.content.manager;

import com.quavafen.stepaward.module.content.beans.SignInfo;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

public class SignApi {

    /**
     * Sent with both requests; the key and value are fixed when the class loads.
     */
    public static final String PARAM_KEY = StringCipher.decode("");
    public static final String PARAM_VALUE = StringCipher.decode("");

    public static void requestSignInfo(IResponse<SignInfo> response) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .addParam(PARAM_KEY, PARAM_VALUE)
                .execute(response);
    }

    public static void requestSignStatus(ResultCallback callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .addParam(PARAM_KEY, PARAM_VALUE)
                .execute(new IResponse<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + result);
                        // The callback is optional. With a null one the request still runs and
                        // logs.
                        if (null != callback) callback.onResult(true);
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                        if (null != callback) callback.onResult(false);
                        LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + errorCode + StringCipher.decode("") + msg);
                    }
                });
    }

    /**
     * Receives only whether the request succeeded, not its body.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }
}
