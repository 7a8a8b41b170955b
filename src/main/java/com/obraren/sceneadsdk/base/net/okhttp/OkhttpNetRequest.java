/*
 * Sends one asynchronous HTTP request through a single shared OkHttpClient and reports the result
 * to Volley-style listeners on the UI thread. request builds a header JSON, adds a timestamp and a
 * signature, and sends it serialized as one header. When data is given, it wraps the data under
 * one key, encrypts it and posts it. The response body is decrypted and parsed as JSON. A code of
 * 0 goes to the success listener, any other code becomes a QuavafenServerError, and a missing body
 * or any exception becomes a ParseError. printError and printSuccess log each outcome only when
 * logging is enabled.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpNetRequest {
    protected static final String TAG = StringCipher.decode("");

    private static OkHttpClient sOkHttpClient;
    /**
     * The client is built on the first call and reused afterwards, so all requests share its
     * connection pool, dispatcher and event listener factory.
     */
    public static OkHttpClient newOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                .build();
        }
        return sOkHttpClient;
    }

    /**
     * Logs the method, URL, request data (blank when null), header string and exception message. e
     * must be non-null because its message is read.
     */
    private static void printError(@NonNull Call call, String headerStr, JSONObject data, Exception e) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringCipher.decode(""));
            LogUtils.logv(TAG, StringCipher.decode(""));
            Request request = call.request();
            LogUtils.logv(TAG, StringCipher.decode("") + request.method());
            LogUtils.logv(TAG, StringCipher.decode("") + request.url());
            LogUtils.logv(TAG, StringCipher.decode("") + (data == null ? "" : data.toString()));
            LogUtils.logv(TAG, StringCipher.decode("") + headerStr);
            LogUtils.logv(TAG, StringCipher.decode("") + e.getMessage());
            LogUtils.logv(TAG, StringCipher.decode(""));
        }
    }

    /**
     * Logs the same request details as printError, plus the parsed response. It is also used for
     * responses whose code is nonzero.
     */
    private static void printSuccess(@NonNull Call call, String headerStr, JSONObject data, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(TAG, StringCipher.decode(""));
            LogUtils.logv(TAG, StringCipher.decode(""));
            Request request = call.request();
            LogUtils.logv(TAG, StringCipher.decode("") + request.method());
            LogUtils.logv(TAG, StringCipher.decode("") + request.url());
            LogUtils.logv(TAG, StringCipher.decode("") + (data == null ? "" : data.toString()));
            LogUtils.logv(TAG, StringCipher.decode("") + headerStr);
            LogUtils.logv(TAG, StringCipher.decode("") + response);
            LogUtils.logv(TAG, StringCipher.decode(""));
        }
    }

    public static void request(Context context, String url, JSONObject dataJson, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject headJson = NetSeverUtils.getPheadJson(context);
        JSONObject dataObject = dataJson;
        try {
            // The timestamp goes in before signing so the signature covers it. The signature is
            // added afterwards, so it is not part of its own input. A JSONException is swallowed,
            // and the request goes out with whatever fields were already set.
            headJson.put(StringCipher.decode(""), System.currentTimeMillis());
            String sign = EncodeUtils.sign(headJson);
            headJson.put(StringCipher.decode(""), sign);
        } catch (JSONException e) {
        }

        // Serialized once and reused, both as the header value and in the logs inside the
        // callbacks.
        final String hearerStr = headJson.toString();

        Headers.Builder headersBuilder = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the value, which the plain add method
        // would reject with an exception.
        headersBuilder.addUnsafeNonAscii(StringCipher.decode(""), hearerStr);

        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headersBuilder.build());
        // Without data no body is set, so OkHttp sends the request as a GET.
        if (dataObject != null) {
            JSONObject postJson = new JSONObject();
            try {
                // If the put fails, the error is only printed and an empty wrapper object is
                // encrypted and sent.
                postJson.put(StringCipher.decode(""), dataObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.post(RequestBody.create(MediaType.parse(StringCipher.decode("")), EncodeUtils.encrypt(postJson.toString())));
        }

        final Request request = builder.build();

        // enqueue runs the call on OkHttp's dispatcher threads. Both callbacks arrive off the UI
        // thread, which is why each listener call is handed to runInUIThread.
        newOkHttpClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // With no error listener, a transport failure is neither logged nor
                        // reported.
                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(() -> {
                                printError(call, hearerStr, dataObject, e);
                                errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                            });
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                        try {
                            ResponseBody body = response.body();
                            if (body != null) {
                                // string() reads the whole body into memory. A decryption or JSON
                                // parse failure is thrown into the catch block below. The HTTP
                                // status is not checked here; the JSON code field alone decides
                                // the outcome.
                                JSONObject jsonObject = new JSONObject(EncodeUtils.decrypt(body.string()));
                                // optInt returns 0 when the key is missing or not numeric, so such
                                // a response is treated as success.
                                int code = jsonObject.optInt(StringCipher.decode(""));
                                if (code == 0) {
                                    if (listener != null) {
                                        ThreadUtils.runInUIThread(() -> {
                                            printSuccess(call, hearerStr, dataObject, jsonObject);
                                            // optJSONObject returns null when the nested key is
                                            // missing or not an object, so the listener can
                                            // receive null.
                                            listener.onResponse(jsonObject.optJSONObject(StringCipher.decode("")));
                                        });
                                    }
                                } else {
                                    // optString gives an empty message when the key is missing.
                                    String message = jsonObject.optString(StringCipher.decode(""));
                                    QuavafenServerError resultError = new QuavafenServerError();
                                    resultError.setErrorCode(code);
                                    resultError.setMessage(message);
                                    if (errorListener != null) {
                                        ThreadUtils.runInUIThread(() -> {
                                            printSuccess(call, hearerStr, dataObject, jsonObject);
                                            errorListener.onErrorResponse(resultError);
                                        });
                                    }
                                }
                            } else {
                                // A missing body is reported as a ParseError that wraps a
                                // NullPointerException. The NPE's stack trace is copied onto it so
                                // the trace points to this spot.
                                NullPointerException pointerException = new NullPointerException(StringCipher.decode(""));
                                VolleyError resultError = new ParseError(pointerException);
                                resultError.setStackTrace(pointerException.getStackTrace());
                                if (errorListener != null) {
                                    ThreadUtils.runInUIThread(() -> {
                                        printError(call, hearerStr, dataObject, pointerException);
                                        errorListener.onErrorResponse(resultError);
                                    });
                                }
                            }
                        } catch (Exception e) {
                            if (LogUtils.isLogEnable()) {
                                e.printStackTrace();
                            }
                            VolleyError resultError = new ParseError(e);
                            resultError.setStackTrace(e.getStackTrace());
                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printError(call, hearerStr, dataObject, e);
                                    errorListener.onErrorResponse(resultError);
                                });
                            }
                        }
                    }
                });
    }
}
