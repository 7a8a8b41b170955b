/*
 * Builds and sends the wheel's Volley JSON requests against a host chosen by channel. Each method
 * resolves its URL through getUrl, fills a JSONObject body, sets the listeners and HTTP method on
 * requestBuilder(), and issues the request. If building throws, the exception is logged and
 * neither listener is called, so a caller waiting on a callback hears nothing. The methods are
 * package-private and are driven by WheelManager, which builds this object through the protected
 * constructor.
 */
package com.quavafen.stepaward.module.wheel.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.utils.ChannelUtils;

import org.json.JSONObject;

/**
 * 网络请求
 */
public class WheelNetController extends BaseNetController {
    private final String TAG = StringCipher.decode("");

    protected WheelNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Supplies the function name required by BaseNetController.
        return StringCipher.decode("");
    }

    @Override
    protected String getHost() {
        // Resolves the host from the app's channel, so each request goes to the host
        // ApiRequestFactory maps that channel to.
        String host = ApiRequestFactory.getHost(ChannelUtils.getChannel());
        return host;
    }

    /**
     * POSTs a body with three fields: the type, the winning amount and the times value, in that
     * order of put calls.
     */
    void submitWheelResult(long winAmout, int type, int times, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String url = getUrl(StringCipher.decode(""));

        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), type);
            json.put(StringCipher.decode(""), winAmout);
            json.put(StringCipher.decode(""), times);

            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            // Reached if URL or body building or the request call throws; the error is logged
            // twice and the caller's listeners never fire, so, for example, WheelManager has
            // already posted its opening event but will post no outcome event.
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }


    /**
     * A GET that still attaches an empty JSON body.
     */
    void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        String url = getUrl(StringCipher.decode(""));

        try {
            JSONObject json = new JSONObject();
            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    /**
     * 抽奖
     */
    void drawLottery(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A POST with an empty body; the server decides the outcome, which reaches
        // WheelManager.startLottery as the response.
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    /**
     * 查看是否有奖励
     */
    void fetchRewardTip(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A POST with an empty body; the reply is read by WheelManager.showRewardToast.
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    void fetchHomeData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A POST with an empty body; the reply goes back unparsed to WheelManager.fetchHomeData.
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    void fetchRedPacketReward(String id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            // With org.json, putting a null value removes the key, so a null id sends a body with
            // no id field rather than failing.
            json.put(StringCipher.decode(""), id);

            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    void fetchReward(int oldUser, String id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The decimal value of oldUser is appended to the decoded path before getUrl; for example,
        // 1 adds the character "1" to the end of the path.
        String url = getUrl(StringCipher.decode("") + oldUser);
        try {
            JSONObject json = new JSONObject();
            // Same handling as in fetchRedPacketReward: a null id leaves the key out of the body.
            json.put(StringCipher.decode(""), id);

            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }

    void fetchWheelData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Fetched with GET and an empty body; WheelManager.loadWheelData parses the reply into a
        // WheelDataBean.
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            e.printStackTrace();
        }
    }
}
