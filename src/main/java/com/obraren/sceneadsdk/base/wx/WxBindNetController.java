package com.obraren.sceneadsdk.base.wx;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;

import org.json.JSONObject;

public class WxBindNetController extends BaseNetController {
    private final static String API_BIND = StringCipher.decode("");

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    protected WxBindNetController(Context context) {
        super(context);
    }

    @Override
    protected String getUrl(String api, String funName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), api, funName);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    public void bindWx(String headimgurl, String nick, String openid, String unionId, Response.Listener<JSONObject> succListener, Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), headimgurl);
            jsonObject.put(StringCipher.decode(""), nick);
            jsonObject.put(StringCipher.decode(""), openid);
            jsonObject.put(StringCipher.decode(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().Url(getUrl(API_BIND)).Json(jsonObject).Success(succListener).Fail(errorListener).Method(Request.Method.POST).build().request();
    }
}
