/*
 * Wraps NetRequest to produce a Volley JSON request, configured through the nested Builder.
 * createRequest wires the Volley success and error callbacks to verbose logging and then to the
 * inherited listeners, and applies a retry policy. The success path goes through mListener, set in
 * the constructor. It first hands preListener the request JSON cached by transformJson and then
 * hands listener the response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.QuavafenJsonObjectGzipRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BaseJsonRequest extends NetRequest {

    /**
     * Called on success before listener, with the request body cached in lastJson rather than the
     * response.
     */
    private final Response.Listener<JSONObject> preListener;
    private final com.android.volley.Response.Listener<org.json.JSONObject> listener;
    /**
     * Body last returned by transformJson; it stays null until that method runs, and preListener
     * would then receive null.
     */
    private JSONObject lastJson;

    protected BaseJsonRequest(Builder builder) {
        super(builder.requestBuilder);

        listener = builder.listener;
        preListener = builder.preListener;
        // Replaces the inherited success listener with one that calls both callbacks in a fixed
        // order, preListener first and then listener; either may be null and is then skipped.
        mListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (preListener != null) {
                    preListener.onResponse(lastJson);
                }
                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        };
    }

    @Override
    protected Request<?> createRequest(final String request, JSONObject json) {
        Request<JSONObject> jsonObjectRequest = new QuavafenJsonObjectGzipRequest(
                mMethod,
                mRequestUrl,
                json,
                request,
                response -> {
                    // On success, logs the method, URL, request data, request string and response,
                    // then forwards the response to mListener so the constructor's two callbacks
                    // run.
                    LogUtils.logv(
                            StringCipher.decode(""),
                            StringCipher.decode(""));
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode(""));
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + mMethod);
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + mRequestUrl);
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + (mRequestData != null ?
                                    mRequestData.toString() : ""));
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + request);
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + (response != null ? response.toString() : ""));
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode(""));

                    if (mListener != null) {
                        mListener.onResponse(response);
                    }
                },
                error -> {
                    // On failure, logs the same request details plus the error message, then
                    // passes the error to the inherited error listener when one is set.
                    LogUtils.logv(
                            StringCipher.decode(""),
                            StringCipher.decode(""));
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode(""));
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + mMethod);
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + mRequestUrl);
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + (mRequestData != null ?
                                    mRequestData.toString() : ""));
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + request);
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode("") + (error != null ?
                                    error.getMessage() : ""));
                    LogUtils.logv(StringCipher.decode(""),
                            StringCipher.decode(""));
                    if (mErrorListener != null) {
                        mErrorListener.onErrorResponse(error);
                    }
                }, mSuccessCode);
        // A preset mDefaultRetryPolicy wins. Otherwise Volley's DefaultRetryPolicy gets a 30000 ms
        // initial timeout, 0 retries and a backoff of 1.0f, and the backoff has no effect with
        // zero retries.
        if (mDefaultRetryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            //设置超时时间30s，不重试
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }


        // Logs the outgoing request once per createRequest call, before it is returned.
        LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
        LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
        LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mMethod);
        LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mRequestUrl);
        // When an array body is set, it is logged instead of the object body.
        if (mRequestArray != null) {
            LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + mRequestArray.toString());
        } else {
            LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
        }
        LogUtils.logv(StringCipher.decode(""), StringCipher.decode("") + request);
        LogUtils.logv(StringCipher.decode(""), StringCipher.decode(""));
        return jsonObjectRequest;
    }

    @Override
    protected JSONObject transformJson() {
        // Caches the base class's JSON so the success callback can later pass it to preListener.
        JSONObject json = super.transformJson();
        lastJson = json;
        return json;
    }

    /**
     * Collects settings for one BaseJsonRequest. URL, method, body, success code, failure listener
     * and retry policy go straight into the NetRequestBuilder, while the two success listeners are
     * held here and read by the constructor.
     */
    public static class Builder {

        private final NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> preListener;
        private com.android.volley.Response.Listener<org.json.JSONObject> listener;

        public Builder(Context context) {
            requestBuilder = requestBuilder(context);
        }

        public Builder successCode(int successCode) {
            requestBuilder.SuccessCode(successCode);
            return this;
        }


        public Builder failListener(Response.ErrorListener failListener) {
            requestBuilder.Fail(failListener);
            return this;
        }

        public Builder url(String url) {
            requestBuilder.Url(url);
            return this;
        }

        public Builder json(JSONObject jsonObject) {
            requestBuilder.Json(jsonObject);
            return this;
        }

        /**
         * Package-private, so only classes in this package can set the main response listener,
         * while setPreListener is public.
         */
        Builder setListener(Response.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Listeners must be set before build, since the constructor reads them once.
         */
        public BaseJsonRequest build() {
            return new BaseJsonRequest(this);
        }

        public Builder setPreListener(Response.Listener<JSONObject> preListener) {
            this.preListener = preListener;
            return this;
        }

        public Builder jsonArray(JSONArray jsonArray) {
            requestBuilder.JsonArray(jsonArray);
            return this;
        }

        public Builder method(int method) {
            requestBuilder.Method(method);
            return this;
        }

        public Builder retryPolicy(DefaultRetryPolicy retryPolicy) {
            requestBuilder.retryPolicy(retryPolicy);
            return this;
        }
    }
}
