/*
 * Sends a bid request for one ad position to the commerce host. It then hands the parsed
 * BidResponse2, or the error message, to the caller's listener through NetRequestNotify.
 * getInstance returns one instance that is created eagerly and keeps no per-request state.
 */
package com.obraren.sceneadsdk.mobvistacore;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetRequestNotify;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.zensaza.app.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BidResponse2;

/**
 * Mintegral 服务端竞价请求
 */
public class MobvistaBidRequester {

    private static final MobvistaBidRequester INSTANCE = new MobvistaBidRequester();

    public static MobvistaBidRequester getInstance() {
        return INSTANCE;
    }

    public void requestBid(String appId, AdWorkerParams params, AdSourceType adSourceType, String positionId,
                           String buyerUid, ICommonRequestListener<BidResponse2> listener) {
        JSONObject json = new JSONObject();
        // A JSONException here is only printed, and the request still goes out with whatever
        // fields were added before it.
        try {
            json.put(StringCipher.decode(""), appId);
            json.put(StringCipher.decode(""), positionId);
            json.put(StringCipher.decode(""), buyerUid);
            // org.json's put removes the key when the value is null, so a null adSourceType, or
            // any null argument above, leaves that field out of the body.
            json.put(StringCipher.decode(""), adSourceType != null ? adSourceType.name() : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request uses method code 1, with the URL built from the commerce host and two
        // decoded path parts; the response text is mapped onto BidResponse2 with fastjson, and a
        // failure passes on only the error's message, which may be null.
        NetRequest.requestBuilder(AdCoreHelper.getContext())
                .Method(1)
                .Json(json)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                        StringCipher.decode(""), StringCipher.decode("")))
                .Success(response -> NetRequestNotify.success(listener,
                        JSON.parseObject(response.toString(), BidResponse2.class)))
                .Fail(error -> NetRequestNotify.error(listener, error.getMessage()))
                .build().request();
    }
}
