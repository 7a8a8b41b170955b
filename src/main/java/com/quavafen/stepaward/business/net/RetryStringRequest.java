/*
 * Volley string request with a DefaultRetryPolicy of 2500 ms, 2 retries and backoff multiplier
 * 1.0. Each retry doubles the timeout, so the up to three attempts wait 2500, 5000 and 10000 ms.
 */
package com.quavafen.stepaward.business.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RetryStringRequest extends StringRequest {

    Context appContext;

    public RetryStringRequest(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        this.appContext = context;
        setRetryPolicy(new DefaultRetryPolicy(2500, 2, 1.0f));
    }
}
