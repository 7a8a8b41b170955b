/*
 * Asks the server which A/B group applies for the high-value ad page, using a POST whose URL is
 * built by ApiRequestFactory. The Boolean answer goes to the caller's IResponse.
 */
package com.quavafen.web.handle.ecpm.model;

import android.content.Context;

import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.zensaza.app.StringCipher;

/**
 * 向服务端查询高价值广告页的 AB 分组
 */
public class TimestampModel {

    private final Context context;

    public TimestampModel(Context context) {
        this.context = context;
    }

    public void requestAbTest(IResponse<Boolean> response) {
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
                .execute(response);
    }
}
