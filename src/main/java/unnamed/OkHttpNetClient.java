/*
 * Runs one asynchronous request at a time through a static client shared by every instance, and
 * reports the outcome to a CompletionListener. startTask builds the request from the url, headers
 * and an optional JSON body, resets the state and passes the request to execute, which enqueues it
 * with a callback. The state field goes from 0 to 1 when a call starts, to 2 when a callback
 * arrives, and to 3 on cancel, always under the class-wide lock. A callback that finds 3 returns
 * without reaching the listener.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.bn.u13b5;
import com.bytedance.sdk.dp.proguard.bn.u1883;
import com.bytedance.sdk.dp.proguard.bn.u1c0b;
import com.bytedance.sdk.dp.proguard.bn.u1c13;
import com.bytedance.sdk.dp.proguard.bn.u2cdc;
import com.bytedance.sdk.dp.proguard.bn.u375c;
import com.bytedance.sdk.dp.proguard.bn.u3d19;
import com.bytedance.sdk.dp.proguard.bn.u3dc9;
import com.bytedance.sdk.dp.proguard.cd.ub0b;
import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OkHttpNetClient extends TTVNetClient {
    /**
     * Created lazily by the first constructor and reused by every later instance.
     */
    private static u1c13 sharedClient = null;
    private static final u1c0b JSON_MEDIA_TYPE = u1c0b.ஊ("application/json");
    private u3dc9 currentCall;
    private int state = 0;

    public OkHttpNetClient() {
        // Double-checked under the class lock so that concurrent constructors build the shared
        // client only once; it is derived from HttpClient's client with three 10-second settings.
        if (sharedClient == null) {
            synchronized (OkHttpNetClient.class) {
                if (sharedClient == null) {
                    sharedClient = HttpClient.getInstance().getClient().ⵗ()
                            .ஊ(10L, TimeUnit.SECONDS)
                            .㷉(10L, TimeUnit.SECONDS)
                            .จ(10L, TimeUnit.SECONDS)
                            .ע();
                }
            }
        }
    }

    private void execute(u1883 request, final CompletionListener listener) {
        synchronized (OkHttpNetClient.class) {
            // Refuses to start while a call is in flight or after cancel, and returns without
            // notifying the listener.
            if (state == 3 || state == 1) {
                return;
            }
            state = 1;
        }
        currentCall = sharedClient.Ꮅ(request);

        currentCall.Ⳝ(new u2cdc() {
            @Override
            public void ஊ(u3dc9 call, IOException e) {
                ub0b.㝜("TTPlayerNetwork", "onFailure:", e);
                // A cancel that has already run takes precedence over this failure, so the
                // listener hears nothing.
                synchronized (OkHttpNetClient.class) {
                    if (state == 3) {
                        return;
                    }
                    state = 2;
                }

                if (listener != null) {
                    listener.onCompletion(null, new Error("", -9994, e.toString()));
                }
            }

            @Override
            public void Ꮅ(u3dc9 call, u375c response) throws IOException {
                // Declared outside the try so that the finally block can close it even when
                // parsing throws.
                u3d19 body = null;

                synchronized (OkHttpNetClient.class) {
                    if (state == 3) {
                        return;
                    }
                    state = 2;
                }

                JSONObject json;
                String errorMsg;
                int errorCode;
                try {
                    body = response.㻹();
                    try {
                        json = new JSONObject(body.Ⳝ());
                        errorMsg = null;
                        errorCode = -1;
                    } catch (Exception e) {
                        // A body that is not a JSON object leaves json null and sets code -9994,
                        // with the exception text as the message.
                        ub0b.ᖲ("TTPlayerNetwork", "onResponse1: ", e);
                        errorMsg = e.toString();
                        json = null;
                        errorCode = -9994;
                    }
                    // an unsuccessful HTTP status overrides the parse result
                    if (!response.ע()) {
                        errorMsg = response.㷉();
                        errorCode = response.㚕();
                    }
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }

                // A null message means success. Otherwise the listener still receives whatever
                // json was parsed, so a valid JSON body with an unsuccessful status arrives
                // together with an Error carrying that status's message and code.
                if (errorMsg == null) {
                    if (listener != null) {
                        listener.onCompletion(json, null);
                    }
                } else if (listener != null) {
                    listener.onCompletion(json, new Error("", -9994, errorCode, errorMsg));
                }
            }
        });
    }
    @Override
    public void cancel() {
        synchronized (OkHttpNetClient.class) {
            // Set before the call is touched, so a callback that arrives afterwards returns at its
            // state check instead of reaching the listener.
            state = 3;
        }
        if (currentCall != null && !currentCall.d()) {
            currentCall.c();
        }
    }

    @Override
    public void startTask(String url, Map<String, String> header, JSONObject body, int timeoutInMs, CompletionListener listener) {
        u1883.ub8a requestBuilder = new u1883.ub8a().ע(url);
        // A null or empty map adds no headers; otherwise each entry goes to the builder's ᖲ.
        if (header != null
                && header.size() > 0) {
            for (String key : header.keySet()) {
                requestBuilder.ᖲ(key, header.get(key));
            }
        }
        if (timeoutInMs == 1) {
            u13b5 requestBody = u13b5.ஊ(JSON_MEDIA_TYPE, String.valueOf(body));
            requestBuilder.ஊ(requestBody);
        }
        synchronized (OkHttpNetClient.class) {
            // Resets an earlier 2 or 3 so the same instance can run again; starting while a call
            // is in flight replaces currentCall with the new one.
            state = 0;
        }
        execute(requestBuilder.㷉(), listener);
    }
}
