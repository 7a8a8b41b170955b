/*
 * Lazily created singleton that posts an empty JSON object to the common config endpoint. It hands
 * the parsed ConfigBean, or a failure message, to an optional listener. The call goes through
 * OkHttp's enqueue, so the listener runs on OkHttp's background thread, not the caller's. On a
 * successful response the body's data object is parsed if present, otherwise the whole body; a
 * non-success status or any parse problem ends in onFail with the raw body.
 */
package com.obraren.sceneadsdk.adcore.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.config.data.ConfigBean;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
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

/**
 * 广告公共配置请求
 */
public class AdCommonInfoController {

    private static final String TAG = StringCipher.decode("");
    private static final String FUN_NAME = StringCipher.decode("");
    private static final String API_COMMON_CONFIG = StringCipher.decode("");
    private static final String KEY_DATA = StringCipher.decode("");

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AdCommonInfoController instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    private AdCommonInfoController(Context context) {
        // Keeps the application context, so an Activity passed on the first call is not held by
        // the singleton; contexts passed on later calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static AdCommonInfoController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdCommonInfoController.class) {
                if (instance == null) {
                    instance = new AdCommonInfoController(context);
                }
            }
        }
        return instance;
    }

    public void requestConfig(ICommonRequestListener<ConfigBean> listener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), FUN_NAME, API_COMMON_CONFIG);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject().toString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The exception message can be null, and it is passed to onFail as is.
                LogUtils.loge(TAG, e.getMessage());
                if (listener != null) {
                    listener.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is kept as a string and reused both
                // for parsing and as the failure message.
                String body = response.body() != null ? response.body().string() : null;
                ConfigBean config = null;
                try {
                    if (response.isSuccessful() && body != null) {
                        JSONObject json = new JSONObject(body);
                        JSONObject data = json.optJSONObject(KEY_DATA);
                        // Falls back to the top-level object when the data key is absent, so a
                        // bare config object is parsed directly.
                        config = JSON.parseObject((data != null ? data : json).toString(), ConfigBean.class);
                    }
                } catch (Exception e) {
                    LogUtils.loge(TAG, e);
                }
                if (listener == null) {
                    return;
                }
                if (config == null) {
                    // Reached for a non-success status, a missing body, malformed JSON and mapping
                    // failures alike; the message is null when there was no body.
                    listener.onFail(body);
                } else {
                    listener.onSuccess(config);
                }
            }
        });
    }
}
