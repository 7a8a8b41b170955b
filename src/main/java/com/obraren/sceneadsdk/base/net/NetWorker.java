/*
 * Keeps one lazily created Volley queue for the whole process. It can also build separate queues
 * whose responses are delivered on a worker thread.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.zensaza.app.StringCipher;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * SDK 的 Volley 请求队列
 */
public class NetWorker {

    private static RequestQueue sRequestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            // Volley.newRequestQueue starts the queue; synchronized keeps concurrent first calls
            // from building two.
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    /**
     * 回调在工作线程中执行的请求队列
     */
    public static RequestQueue getAsynRequeQueueRespond(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringCipher.decode(""));
        // Each call builds and starts a new queue with its own cache, network threads and single
        // delivery thread, so listener callbacks run off the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()), threadPoolSize,
                new ExecutorDelivery(Executors.newSingleThreadExecutor()));
        queue.start();
        return queue;
    }
}
