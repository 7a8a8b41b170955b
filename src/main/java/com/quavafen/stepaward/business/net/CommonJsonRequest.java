/*
 * Volley JSON request that sends one header built by ApiRequestFactory and treats a reply whose
 * success flag is false as an error. Such replies become a CommonServerError carrying the code,
 * sub-code and message and go to the error listener. Both constructors call init, which keeps the
 * application context for getHeaders and sets the timeout policy.
 */
package com.quavafen.stepaward.business.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通用的处理json访问后台接口处理
 */
@Deprecated
public class CommonJsonRequest extends JsonObjectRequest {
    private Context appContext;
    private JSONObject requestBody;


    public CommonJsonRequest(Context context, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        init(context, jsonRequest);
    }

    private void init(Context context, JSONObject jsonRequest) {
        appContext = context.getApplicationContext();
        requestBody = jsonRequest;
        // 10000 ms timeout, 0 retries and a backoff multiplier of 0, so a failure is reported
        // after a single attempt.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0));
    }

    public CommonJsonRequest(Context context, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, jsonRequest, listener, errorListener);
        init(context, jsonRequest);
    }

    @Override
    public Map<String, String> getHeaders() {

        HashMap<String, String> headers = new HashMap<String, String>();
        // The returned map replaces any headers from super; the whole request header object is
        // sent as one string value.
        String hVale = ApiRequestFactory.getRequestHeader(appContext).toString();
        headers.put(StringCipher.decode(""), hVale);
        return headers;
    }

    /**
     * 规范请求成功判断
     */
    @Override
    protected void deliverResponse(JSONObject response) {
        // A missing success flag reads as false, so such replies also take the error path.
        if (response.optBoolean(StringCipher.decode(""))) {
            //成功
            super.deliverResponse(response);
        } else {
            //失败
            int code = response.optInt(StringCipher.decode(""));
            int subCode = response.optInt(StringCipher.decode(""));
            String msg = response.optString(StringCipher.decode(""));
            CommonServerError e = new CommonServerError(response.toString());
            e.setCode(code);
            // A zero or absent sub-code makes the main code the error code as well; for example,
            // code 500 with no sub-code gives errorCode 500.
            e.setErrorCode(subCode == 0 ? code : subCode);
            e.setMsg(msg);
            super.deliverError(e);
        }
    }
}
