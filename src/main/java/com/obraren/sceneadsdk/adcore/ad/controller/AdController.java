/*
 * Process-wide client that posts ad position config requests as JSON to the commerce host and
 * parses replies with fastjson. requestAd and requestHighEcpmPool each build a parameter object
 * and share request, which enqueues an OkHttp call. Results reach AdListenerCallback on an OkHttp
 * background thread, not on the main thread. When a position id is given, a parsed config is
 * stored in PositionConfigProvider before the callback runs. The callback may be null; failures
 * are then only logged, and successes only cached.
 */
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdListenerCallback;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.zensaza.app.StringCipher;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.PositionConfigProvider;

/**
 * 广告位配置请求
 */
public class AdController {

    /**
     * All names, paths and JSON keys are produced once by StringCipher.decode when the class
     * loads.
     */
    private static final String TAG = StringCipher.decode("");
    private static final String FUN_NAME = StringCipher.decode("");
    private static final String API_POSITION_CONFIG = StringCipher.decode("");
    private static final String API_HIGH_ECPM_POOL_CONFIG = StringCipher.decode("");
    private static final String KEY_POSITION_TYPE = StringCipher.decode("");
    private static final String KEY_POSITION = StringCipher.decode("");
    private static final String KEY_PARENT_POSITION = StringCipher.decode("");
    private static final String KEY_DATA = StringCipher.decode("");

    /**
     * volatile so that the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile AdController instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    private AdController(Context context) {
        // Keeps only the application context, so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context wins; later calls ignore their argument and return the existing
     * instance.
     */
    public static AdController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求广告位配置
     */
    public void requestAd(String parentPosId, String posId, AdListenerCallback callback) {
        JSONObject param = new JSONObject();
        // A failed put is printed, and the request is still sent with whatever fields did go in.
        try {
            param.put(KEY_POSITION, posId);
            param.put(KEY_PARENT_POSITION, parentPosId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // posId is passed along so that a successful reply is cached under it.
        request(API_POSITION_CONFIG, param, PositionConfigBean.class, posId, callback);
    }

    /**
     * 请求高价缓存池某广告位类型的配置
     */
    public void requestHighEcpmPool(String adPositionType, AdListenerCallback callback) {
        JSONObject param = new JSONObject();
        try {
            param.put(KEY_POSITION_TYPE, adPositionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null posId means the high-eCPM reply goes to the callback but is never cached. The
        // item type extends PositionConfigBean, so it satisfies the type bound of request.
        request(API_HIGH_ECPM_POOL_CONFIG, param, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem.class, null,
                callback);
    }

    private void request(String api, JSONObject param, Class<? extends PositionConfigBean> type, String posId,
                         AdListenerCallback callback) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), FUN_NAME, api);
        // The body is param.toString(), posted as UTF-8 JSON to the URL built from the commerce
        // host, FUN_NAME and the API path.
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString()))
                .build();
        // enqueue returns at once. Both callback methods run later on OkHttp's dispatcher thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.loge(TAG, api + " " + e.getMessage());
                if (callback != null) {
                    // Network failures report code -1 together with the exception message, which
                    // may be null.
                    callback.onLoadFailed(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read exactly once and reused both for
                // parsing and as the failure message.
                String body = response.body() != null ? response.body().string() : null;
                PositionConfigBean config = null;
                try {
                    // A non-2xx reply skips parsing and is reported as a failure with its HTTP
                    // code and body, for example 500 with the server's text.
                    if (response.isSuccessful() && body != null) {
                        JSONObject json = new JSONObject(body);
                        JSONObject data = json.optJSONObject(KEY_DATA);
                        // If the reply holds an object under KEY_DATA, only that inner object is
                        // parsed into the type; otherwise the whole reply is parsed.
                        config = JSON.parseObject((data != null ? data : json).toString(), type);
                    }
                } catch (Exception e) {
                    // Malformed JSON or a fastjson error is logged and leaves config null, so it
                    // falls through to the failure path.
                    LogUtils.loge(TAG, e);
                }
                if (config == null) {
                    if (callback != null) {
                        // A 200 reply that fails to parse reaches onLoadFailed with errorCode 200
                        // and the raw body as errMsg.
                        callback.onLoadFailed(response.code(), body);
                    }
                    return;
                }
                if (posId != null) {
                    // The config is stored in the provider before onConfigLoaded runs.
                    PositionConfigProvider.putConfig(posId, config);
                }
                if (callback != null) {
                    callback.onConfigLoaded(config);
                }
            }
        });
    }
}
