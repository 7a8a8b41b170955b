/*
 * Volley JSON request that sends the phead string as a header and unwraps the server envelope. A
 * matching result code passes the inner object to the listener; any other code becomes a
 * QuavafenServerError.
 */
package com.obraren.sceneadsdk.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zensaza.app.StringCipher;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 带 phead 请求头的 JSON 请求，按返回码区分成功与 {@link QuavafenServerError}
 */
public class QuavafenJsonObjectRequest extends JsonObjectRequest {

    public static final int STATUS_SUCCESS = 0;

    private final String mToken;
    private final int mSuccessCode;

    /**
     * @param token 放入请求头的 phead 串
     */
    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, token, listener, errorListener, STATUS_SUCCESS);
    }

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        mToken = token;
        mSuccessCode = successCode;
        // One retry with a 30000 ms timeout and backoff multiplier 1.0, so up to two attempts of
        // 30 s each.
        setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map replaces any headers from the superclass; with a null token no header is sent.
        Map<String, String> headers = new HashMap<>();
        if (mToken != null) {
            headers.put(StringCipher.decode(""), mToken);
        }
        return headers;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // optInt gives 0 for a missing code, which equals the default success code. optJSONObject
        // hands null to the listener when the inner object is absent.
        int code = response.optInt(StringCipher.decode(""));
        if (code == mSuccessCode) {
            super.deliverResponse(response.optJSONObject(StringCipher.decode("")));
        } else {
            QuavafenServerError error = new QuavafenServerError();
            error.setErrorCode(code);
            error.setMessage(response.optString(StringCipher.decode("")));
            // optString gives an empty message when that field is absent.
            deliverError(error);
        }
    }
}
