/*
 * Builds and sends network requests from settings collected by a builder. Build() on a concrete
 * builder passes the builder to the constructor, which copies every field, and request() then
 * assembles the header string and the parameter object and hands them to the subclass's
 * createRequest before queuing the result. The header is a JSON object from NetSeverUtils: a
 * timestamp is added, the object is encoded, the encoded value is stored back into it, and
 * SecureVerifier then adds its fields. T is the concrete request type and U is the response type
 * passed to the success listener.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API基类
 */

public abstract class AbstractNetRequest<T extends AbstractNetRequest<T, U> , U> {

    protected static final String TAG = StringCipher.decode("");

    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    @NonNull protected String mRequestUrl;

    protected Response.Listener<U> mListener;
    protected Response.ErrorListener mErrorListener;
    protected Context mContext;
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected RequestQueue mRequestQueue;
    protected int mMethod;
    protected int mSuccessCode;

    /**
     * Takes each value as the builder holds it, so fields the caller never set remain null, or 0
     * for the ints.
     */
    protected AbstractNetRequest (AbstractNetRequestBuilder<T , U> builder) {
        mRequestData = builder.mRequestData;
        mRequestArray = builder.mRequestArray;
        mRequestUrl = builder.mRequestUrl;
        mListener = builder.mListener;
        mErrorListener = builder.mErrorListener;
        mContext = builder.mContext;
        mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        mRequestQueue = builder.mRequestQueue;
        mMethod = builder.mMethod;
        mSuccessCode = builder.mSuccessCode;
    }

    public final void request(){
        Request<?> request;
        try {
            // The header is built before the parameters. A JSONException while building it is only
            // printed, so nothing is queued and neither listener is called.
            request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With isContinue true the header is encoded with encodeSecondary, otherwise with
     * encodePrimary. Request() always passes false.
     */
    protected String transformHearer(boolean isContinue) throws JSONException{
        JSONObject pheadJson = NetSeverUtils.getPheadJson(mContext);
        // The timestamp is added before encoding, so the encoded value is computed over an object
        // that already holds it.
        pheadJson.put(StringCipher.decode("") , TimeCompat.currentTimeMillis());

        String ie;
        if (isContinue){
            ie = EncodeUtils.encodeSecondary(pheadJson);
        }else{
            ie = EncodeUtils.encodePrimary(pheadJson);
        }
        pheadJson.put(StringCipher.decode("") , ie);
        // Runs last because SecureVerifier reads fields that are already in the header, and it may
        // add two more.
        SecureVerifier.SecureVerifyAdHead(pheadJson);
        return pheadJson.toString();
    }

    protected JSONObject transformJson(){
        // A non-empty array takes priority. A null or empty array falls back to mRequestData,
        // whether or not Json() was called.
        if (null != mRequestArray && mRequestArray.length() > 0){
            return NetSeverUtils.getParamJsonArray(mRequestArray);
        }else{
            return NetSeverUtils.getParamJsonObject(mRequestData);
        }
    }

    /**
     * Subclasses turn the header string and parameter object into a Volley request, and request()
     * adds it to mRequestQueue.
     */
    protected abstract Request<?> createRequest(String phead ,
                        JSONObject paramData);

    /**
     * 建造者
     */
    public static abstract class AbstractNetRequestBuilder<T extends AbstractNetRequest<T , U> , U>{
        protected Context mContext;
        protected RequestQueue mRequestQueue;
        protected JSONObject mRequestData;
        protected JSONArray mRequestArray;
        protected String mRequestUrl;
        protected Response.Listener<U> mListener;
        protected Response.ErrorListener mErrorListener;
        protected DefaultRetryPolicy mDefaultRetryPolicy;
        /**
         * POST unless Method() is called with another Volley method constant.
         */
        protected int mMethod = Request.Method.POST;
        protected int mSuccessCode;

        /**
         * The context and queue are fixed here, and every other setting is optional and left at
         * its default until its setter is called.
         */
        protected AbstractNetRequestBuilder(Context context , RequestQueue requestQueue){
            this.mContext = context;
            this.mRequestQueue = requestQueue;
        }

        /**
         * Each setter stores one value and returns this, so calls can be chained. A later call to
         * the same setter replaces the earlier value.
         */
        public AbstractNetRequestBuilder<T , U> Fail(Response.ErrorListener errorListener){
            this.mErrorListener = errorListener;
            return this;
        }

        public AbstractNetRequestBuilder<T , U> Json(JSONObject requestData){
            this.mRequestData = requestData;
            return this;
        }

        /**
         * 请求参数为json数组，一般情况下为[]类型
         */
        public AbstractNetRequestBuilder<T , U> JsonArray(JSONArray array){
            this.mRequestArray = array;
            return this;
        }

        public AbstractNetRequestBuilder<T , U> Method(int method){
            this.mMethod = method;
            return this;
        }

        public AbstractNetRequestBuilder<T , U> Success(Response.Listener<U> listener){
            this.mListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<T , U> SuccessCode(int successCode){
            this.mSuccessCode = successCode;
            return this;
        }

        public AbstractNetRequestBuilder<T , U> Url(String requestUrl){
            this.mRequestUrl = requestUrl;
            return this;
        }

        public AbstractNetRequestBuilder<T , U> retryPolicy(DefaultRetryPolicy defaultRetryPolicy){
            this.mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }

        /**
         * @return 生成器构建出的对象
         */
        public abstract T build();
    }
}
