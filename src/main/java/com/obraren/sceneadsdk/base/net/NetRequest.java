/*
 * Concrete request of the AbstractNetRequest family. requestBuilder gives a NetRequestBuilder
 * bound to the shared Volley queue. createRequest turns the stored method, URL, parameters, phead
 * and success code into a QuavafenJsonObjectGzipRequest, whose callbacks forward to this object's
 * listeners.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.NetRequestBuilder;

/**
 * 默认的POST请求，参数GZIP压缩，返回data段的json
 */
public class NetRequest extends AbstractNetRequest<NetRequest, JSONObject> {

    public NetRequest(AbstractNetRequestBuilder<NetRequest, JSONObject> builder) {
        super(builder);
    }

    /**
     * 建造者
     * @param context context
     * @return builder
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        // Every builder shares the single queue kept by NetWorker.
        return new NetRequestBuilder(context, NetWorker.getRequestQueue(context));
    }

    @Override
    protected Request<?> createRequest(String phead, JSONObject paramData) {
        // The listener is read when the response arrives, so a null listener just drops the
        // result.
        Response.Listener<JSONObject> listener = response -> {
            if (mListener != null) {
                mListener.onResponse(response);
            }
        };
        Response.ErrorListener errorListener = volleyError -> {
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(volleyError);
            }
        };
        Request<JSONObject> request = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, paramData, phead,
                listener, errorListener, mSuccessCode);
        if (mDefaultRetryPolicy != null) {
            // setRetryPolicy replaces the request's own policy; the fallback is a 30000 ms timeout
            // with no retry.
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }
        return request;
    }
}
