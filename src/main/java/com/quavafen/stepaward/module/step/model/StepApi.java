/*
 * Static request helpers: each builds a URL from a decoded path with ApiRequestFactory, sends it
 * through NetworkClient and hands the typed result or the error to the caller's callback.
 */
package com.quavafen.stepaward.module.step.model;

import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.zensaza.app.StringCipher;

public class StepApi {


    public static void requestStringData(IResponse<String> callback) {
        String apiURL = ApiRequestFactory.buildUrl(StringCipher.decode(""));
        NetworkClient.request(apiURL)
                .execute(callback);
    }


    public static void requestStepInfo(IResponse<StepInfo> callback) {
        String apiURL = ApiRequestFactory.buildUrl(StringCipher.decode(""));
        NetworkClient.request(apiURL)
                .execute(callback);
    }


    /**
     * Sends the caller's key plus a second, fixed parameter; the result arrives as an Integer.
     */
    public static void requestIntegerByParam(String key, IResponse<Integer> callback) {
        String apiURL = ApiRequestFactory.buildUrl(StringCipher.decode(""));
        NetworkClient.request(apiURL)
                .addParam(StringCipher.decode(""), key)
                .addParam(StringCipher.decode(""), StringCipher.decode(""))
                .execute(callback);
    }

}
