/*
 * Builds Volley requests whose JSON body is encoded with EncodeUtils and whose reply is decoded
 * the same way before parsing. A caller gets a SecurityBuilder from requestBuilder, which supplies
 * an empty request object when none is set and requires a URL. build then creates the
 * SecurityNetRequest. createRequest, given a tag and request data, wraps the caller's listeners
 * with verbose logging and sets a retry policy. The inner SecurityJsonObjectRequest sends the tag
 * as one header, decodes the reply and compares an integer code with the success code. It then
 * delivers either a nested string field, parsed into a JSONObject, or a QuavafenServerError.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link AbstractNetRequest}子类，请求体加密、返回值为JSONObject的网络请求
 */
public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    /**
     * Runs after the base constructor, so this 0 replaces any success code set there; it matches
     * STATUS_SUCCESS in the inner request.
     */
    protected SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        mSuccessCode = 0;
    }

    @Override
    protected Request<?> createRequest(String tag, JSONObject requestData) {
        // Logs method, URL, request data, tag and response when logging is on, then forwards the
        // JSONObject; with a null mListener the response is dropped after logging.
        Response.Listener<JSONObject> listener = (jsonObject) -> {
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mMethod);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mRequestUrl);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + tag);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (jsonObject != null ? jsonObject.toString() : ""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
            }
            if (mListener != null) {
                mListener.onResponse(jsonObject);
            }
        };

        // Failures are forwarded unchanged, including the QuavafenServerError built in
        // deliverResponse.
        Response.ErrorListener errorListener = (volleyError) -> {
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mMethod);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mRequestUrl);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + tag);
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (volleyError != null ? volleyError.getMessage() : ""));
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
            }
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(volleyError);
            }
        };

        // The tag is passed as headerStr, so it becomes the value of the single request header
        // rather than a Volley tag.
        SecurityJsonObjectRequest jsonObjectRequest = new SecurityJsonObjectRequest(mMethod, mRequestUrl, requestData, tag, listener, errorListener, mSuccessCode);

        // A policy from the builder wins. Otherwise the first attempt gets 30000 ms and there is
        // one retry, whose timeout grows to 30000 + 30000 × 1.0 = 60000 ms.
        if (mDefaultRetryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // 默认30秒超时，重试一次
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        }

        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
            LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
            LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mMethod);
            LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mRequestUrl);

            // When mRequestArray is set it is logged in place of mRequestData.
            if (mRequestArray != null) {
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mRequestArray.toString());
            } else {
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            }

            LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + tag);
            LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
        }

        return jsonObjectRequest;
    }

    /**
     * 服务端的 errCode是整型
     */
    private static class SecurityJsonObjectRequest extends JsonRequest<String> {

        /**
         * Default success code, used only until the constructor assigns the code passed in.
         */
        public static final int STATUS_SUCCESS = 0;

        /**
         * Value of the single request header: the tag as given, or the tag re-serialized with one
         * key removed.
         */
        private String mHeaderStr;

        private int mSuccessCode = STATUS_SUCCESS;

        public SecurityJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
            // The body string is the EncodeUtils-encoded JSON text, so jsonRequest must not be
            // null; build ensures this by substituting an empty JSONObject. The listener turns the
            // delivered string back into a JSONObject, and invalid JSON goes to errorListener
            // instead.
            super(method, url, EncodeUtils.encode(jsonRequest.toString()),
                    (response) -> {
                        if (listener != null) {
                            try {
                                listener.onResponse(new JSONObject(response));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    },
                    errorListener);

            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + EncodeUtils.encode(jsonRequest.toString()));
            }

            mSuccessCode = successCode;

            mHeaderStr = headerStr;
            // If headerStr parses as a JSON object containing a particular key, that key is
            // dropped and the rest is re-serialized. Text that is not JSON is kept as is, because
            // the JSONException is ignored.
            try {
                JSONObject headerJson = new JSONObject(headerStr);
                if (headerJson.has(StringCipher.decode(""))) {
                    headerJson.remove(StringCipher.decode(""));
                    mHeaderStr = headerJson.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public String getBodyContentType() {
            return StringCipher.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Only a non-empty header string yields a new map holding just that header; otherwise
            // the parent's headers are used.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringCipher.decode(""), mHeaderStr);
                return headers;
            }

            return super.getHeaders();
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // Builds a string from the raw bytes in the platform default charset, then decodes it
            // with EncodeUtils. Any exception, including one from decoding, becomes a ParseError.
            try {
                String jsonString = new String(response.data);
                return Response.success(EncodeUtils.decode(jsonString), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(String response) {
            LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int errCode = jsonObject.optInt(StringCipher.decode(""));

                if (errCode == mSuccessCode) {
                    // Only a nested string field is passed on, so the constructor's listener
                    // parses that field, not the whole envelope. If the field is absent, optString
                    // gives "", which fails JSON parsing and reaches errorListener.
                    super.deliverResponse(jsonObject.optString(StringCipher.decode("")));
                } else {
                    // Any other code becomes a QuavafenServerError carrying that code and message,
                    // sent through the error path instead of the listener.
                    String message = jsonObject.optString(StringCipher.decode(""));
                    QuavafenServerError quavafenServerError = new QuavafenServerError();
                    quavafenServerError.setErrorCode(errCode);
                    quavafenServerError.setMessage(message);

                    deliverError(quavafenServerError);
                }

            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }

                // Reached when the decoded text is not a JSON object. The original stack trace is
                // copied so the error shows where parsing failed.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }
    }

    public static AbstractNetRequest.AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        // The builder is bound to the queue NetWorker returns for this context.
        return new SecurityBuilder(context, NetWorker.getRequestQueue(context));
    }

    private static class SecurityBuilder extends AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {

        protected SecurityBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public SecurityNetRequest build() {
            // A missing request object becomes an empty one, so the inner request encodes "{}". A
            // missing URL is rejected before any request is created.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringCipher.decode(""));
            }
            return new SecurityNetRequest(this);
        }
    }
}
