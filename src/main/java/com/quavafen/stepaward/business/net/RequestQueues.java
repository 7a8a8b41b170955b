/*
 * Static holder of Volley request queues. getRequestQueue lazily builds one shared queue over
 * OkHttpStack with a Stetho network interceptor. getAsyncRequestQueue lazily obtains one from
 * NetWorker with a pool size of three. newRequestQueue builds and starts a new, unshared queue on
 * every call.
 */
package com.quavafen.stepaward.business.net;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.NetWorker;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueues {
    private static RequestQueue requestQueue;
    private static RequestQueue asyncRequestQueue;
    private static int queueSize = 3;

    private RequestQueues() {
    }

    public static RequestQueue newRequestQueue(Context context, int threadPoolSize){
        File cacheDir = new File(context.getCacheDir(), StringCipher.decode(""));
        HttpStack stack = new HurlStack();
        Network network = new BasicNetwork(stack);
        // ExecutorDelivery on AsyncTask.SERIAL_EXECUTOR delivers results one at a time on a
        // background thread, not the main thread, so listeners must post UI work themselves.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadPoolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }

    public static synchronized RequestQueue getAsyncRequestQueue(Context context) {
        if (asyncRequestQueue == null) {
            asyncRequestQueue = NetWorker.getAsynRequeQueueRespond(context, queueSize);
        }
        return asyncRequestQueue;
    }

    /**
     * Synchronized so that concurrent first calls create only one queue; only the context given on
     * the first call is used.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new StethoInterceptor()).build();
            requestQueue = Volley.newRequestQueue(context, new OkHttpStack(client));
        }
        return requestQueue;
    }
}
