/*
 * Checks that a RetryStringRequest queued on a Volley queue backed by OkHttpStack reaches a local
 * MockWebServer, and that the response body comes back unchanged through the success listener. The
 * server starts with one queued answer, and the test waits on the main looper for the listener.
 */
package com.quavafen.stepaward.business.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;



import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RequestQueuesTest {

    @Test
    public void stringRequestGoesThroughOkHttpStackToTheServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        RequestQueue queue = Volley.newRequestQueue(context, new OkHttpStack(new OkHttpClient()));
        AtomicReference<String> answer = new AtomicReference<>();
        // Both listeners write into the same AtomicReference, so an error also ends the wait loop
        // below, and the final equality check then fails and shows the error text.
        queue.add(new RetryStringRequest(context, server.url("/step").toString(), answer::set, error -> answer.set("error " + error)));

        // takeRequest blocks until the request has reached the server, so the path is known before
        // the response is delivered.
        RecordedRequest request = server.takeRequest();
        // Volley posts its delivery to the main looper, which Robolectric does not run by itself;
        // each pass sleeps 20 ms and idles it, for up to 100 passes (about 2 seconds).
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("/step", request.getPath());
        assertEquals("{\"code\":0}", answer.get());
        server.shutdown();
    }
}
