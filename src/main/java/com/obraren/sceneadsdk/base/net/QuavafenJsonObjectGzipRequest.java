/*
 * Subclass of the JSON object request that passes every constructor argument to the parent
 * unchanged and alters only what goes on the wire. The parent's body bytes are compressed with
 * FileUtil.getGZIPBytes before sending, and one extra header is added to the parent's headers.
 */
package com.obraren.sceneadsdk.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.FileUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 使用GZIP压缩参数
 */
public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {

    /**
     * @see QuavafenJsonObjectRequest#QuavafenJsonObjectRequest(int, String, JSONObject, String, Response.Listener, Response.ErrorListener)
     */
    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, token, listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        // Compresses whatever byte array the parent builds, so the JSON content itself is still
        // produced by the parent.
        return FileUtil.getGZIPBytes(super.getBody());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // Writes into the map the parent returns, so that map must be mutable; an entry with the
        // same key is overwritten.
        headers.put(StringCipher.decode(""), StringCipher.decode(""));

        return headers;
    }

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, token, listener, errorListener, successCode);
    }
}
