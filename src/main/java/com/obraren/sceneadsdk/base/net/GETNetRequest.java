/*
 * Sends a GET request built from the shared builder settings, using a Volley StringRequest whose
 * callbacks pass string responses to the caller. The builder comes from requestBuilder() with the
 * queue supplied by NetWorker. When logging is on, both the success and error paths log the
 * method, URL, JSON parameters, header and outcome before forwarding to the caller's listeners.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * GET请求，默认的请求都为POST
 */

public final class GETNetRequest extends AbstractNetRequest<GETNetRequest , String>{

    /**
     * @param builder 建造者
     */
    protected GETNetRequest(AbstractNetRequestBuilder<GETNetRequest , String> builder) {
        super(builder);
    }

    /**
     * 建造者
     * @param context context
     * @return builder
     */
    public static AbstractNetRequestBuilder<GETNetRequest , String> requestBuilder(Context context){
        // The queue comes from NetWorker for this context, so callers only supply the context and
        // the request settings.
        return new GETNetBuilder(context , NetWorker.getRequestQueue(context));
    }

    /**
     * 创建volley请求
     * @param phead 请求头
     * @param paramData 参数体
     * @return 请求体
     */
    @Override
    protected Request<?> createRequest(String phead , JSONObject paramData) {

        // Wraps the caller's listener so logging happens first. The lambda captures phead for the
        // log output.
        Response.Listener<String> listener = response -> {
            if (LogUtils.isLogEnable()){
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode(""));
                // mMethod is only logged here, because the request below uses GET whatever value
                // the builder held.
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode("") + mMethod);
                LogUtils.logv(StringCipher.decode("") ,StringCipher.decode("") + mRequestUrl);
                // Only mRequestData is logged, not mRequestArray, and an empty string is printed
                // when it is null.
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode("") + (null != mRequestData ? mRequestData.toString(): ""));
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode("") + phead);
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode("") + ((null != response ? response : "")));
                LogUtils.logv(StringCipher.decode("") ,StringCipher.decode(""));
            }
            // A success listener is optional, so a response with none set is logged and then
            // dropped.
            if (null != mListener) {
                mListener.onResponse(response);
            }
        };

        Response.ErrorListener errorListener = volleyError -> {
            if (LogUtils.isLogEnable()){
                LogUtils.logv(StringCipher.decode("") ,StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode(""));
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode("") + mMethod);
                LogUtils.logv(StringCipher.decode("") ,StringCipher.decode("") + mRequestUrl);
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode("") + (null != mRequestData ? mRequestData.toString(): ""));
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode("") + phead);
                // Logs only the error message, and an empty string when Volley passes a null
                // error.
                LogUtils.logv(StringCipher.decode("") , (StringCipher.decode("") + (null != volleyError ? volleyError.getMessage() : "")));
                LogUtils.logv(StringCipher.decode("") , StringCipher.decode(""));
            }
            // Same rule as success: with no error listener set, the failure is logged and goes no
            // further.
            if (null != mErrorListener) {
                mErrorListener.onErrorResponse(volleyError);
            }
        };

        // The request is built from the URL alone with Volley's GET method. The header and
        // parameter object reach it only through the logging above.
        return new StringRequest(Request.Method.GET, this.mRequestUrl, listener, errorListener);
    }

    /**
     * 建造者
     */
    private static class GETNetBuilder extends AbstractNetRequestBuilder<GETNetRequest , String> {


        protected GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public GETNetRequest build() {
            // The URL is the only setting checked. Building without calling Url() throws
            // IllegalArgumentException, and all other fields may stay unset.
            if (null == mRequestUrl) {
                throw new IllegalArgumentException(StringCipher.decode(""));
            }
            return new GETNetRequest(this);
        }
    }
}
