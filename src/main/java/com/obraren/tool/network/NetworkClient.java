/*
 * Sends API requests through one Volley queue and turns JSON envelope replies into typed
 * callbacks. Callers get an ApiRequest from get or post, where every other factory name is post,
 * add parameters, then call execute or one of its aliases. The request joins the lazily created
 * queue as a JsonEnvelopeRequest, which adds the signed common header on each send and reads the
 * reply as text. On delivery the code field is checked: non-zero goes to onFailure; zero converts
 * the data field to the type the callback declares and calls onSuccess.
 */
package com.obraren.tool.network;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.Utils;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 工具库的网络请求：公共头签名、参数、发送与结果解析
 */
public class NetworkClient {

    private static final String TAG = StringCipher.decode("");

    private static final String HEADER_KEY = StringCipher.decode("");
    private static final String CONTENT_TYPE = StringCipher.decode("");
    private static final String KEY_CODE = StringCipher.decode("");
    private static final String KEY_MSG = StringCipher.decode("");
    private static final String KEY_DATA = StringCipher.decode("");
    /**
     * Only this code counts as success; a missing code field also reads as 0 through optInt.
     */
    private static final int SUCCESS_CODE = 0;
    /**
     * Code given to callbacks when there is no HTTP status or the reply could not be parsed or
     * converted.
     */
    private static final String ERROR_CODE_NETWORK = "-1";

    /**
     * Set by init; getHeaders reads the device id through it.
     */
    private static Context sContext;
    private static RequestQueue sRequestQueue;

    /**
     * A second call replaces the queue; later requests go to the new one.
     */
    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        sRequestQueue = Volley.newRequestQueue(sContext);
    }

    /**
     * Falls back to the global application when init was never called, which also sets sContext
     * before any header is built.
     */
    private static synchronized RequestQueue queue() {
        if (sRequestQueue == null) {
            init(Utils.getApp());
        }
        return sRequestQueue;
    }

    public static ApiRequest get(String url) {
        return new ApiRequest(Request.Method.GET, url);
    }

    public static ApiRequest post(String url) {
        return new ApiRequest(Request.Method.POST, url);
    }

    public static ApiRequest request(String url) {
        return post(url);
    }

    public static ApiRequest build(String url) {
        return post(url);
    }

    public static ApiRequest prepare(String url) {
        return post(url);
    }

    public static ApiRequest newRequest(String url) {
        return post(url);
    }

    public static ApiRequest send(String url) {
        return post(url);
    }

    /**
     * 一次请求：先加参数，再以回调发出
     */
    public static class ApiRequest {

        private final int method;
        private final String url;
        /**
         * Insertion-ordered, so query parameters keep the order they were added; adding a key
         * again overwrites its value in place.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        ApiRequest(int method, String url) {
            this.method = method;
            this.url = url;
        }

        public ApiRequest addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public ApiRequest param(String key, Object value) {
            return addParam(key, value);
        }

        public <T> void execute(IResponse<T> response) {
            RequestQueue requestQueue = queue();
            // URL and body are built here, so params added after execute do not change this
            // request.
            requestQueue.add(new JsonEnvelopeRequest<>(method, buildUrl(), buildBody(), response));
        }

        public <T> void enqueue(IResponse<T> response) {
            execute(response);
        }

        public <T> void callback(IResponse<T> response) {
            execute(response);
        }

        public <T> void request(IResponse<T> response) {
            execute(response);
        }

        private String buildUrl() {
            if (method != Request.Method.GET || params.isEmpty()) {
                return url;
            }
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text null.
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return builder.build().toString();
        }

        /**
         * Non-GET requests send the params as a UTF-8 JSON object, {} when none were added; GET
         * sends no body.
         */
        private byte[] buildBody() {
            if (method == Request.Method.GET) {
                return null;
            }
            return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    private static class JsonEnvelopeRequest<T> extends Request<String> {

        private final byte[] body;
        private final IResponse<T> response;

        JsonEnvelopeRequest(int method, String url, byte[] body, IResponse<T> response) {
            // No Volley error listener is passed; failures reach the callback through the
            // overridden deliverError.
            super(method, url, null);
            this.body = body;
            this.response = response;
            // 10 second timeout and zero retries, so a timed-out POST is not sent a second time.
            setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
            setShouldCache(false);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            Map<String, String> headers = new HashMap<>();
            // The whole header JSON goes into one HTTP header and is rebuilt on each call, so
            // timestamp and sign are current.
            headers.put(HEADER_KEY, ApiRequestFactory.getRequestHeader(sContext).toString());
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return CONTENT_TYPE;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            return body;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
            // Decoded as UTF-8 whatever charset the response declares.
            String text = new String(networkResponse.data, StandardCharsets.UTF_8);
            return Response.success(text, HttpHeaderParser.parseCacheHeaders(networkResponse));
        }

        @Override
        protected void deliverResponse(String text) {
            Log.d(TAG, getUrl() + StringCipher.decode("") + text);
            if (response == null) {
                return;
            }
            T data;
            try {
                JSONObject json = new JSONObject(text);
                // E.g. a reply whose code field is 5 and message field m gives onFailure("5", m);
                // a body that is not JSON throws and is reported with -1.
                int code = json.optInt(KEY_CODE);
                if (code != SUCCESS_CODE) {
                    response.onFailure(String.valueOf(code), json.optString(KEY_MSG));
                    return;
                }
                // Conversion errors land in the catch below too, so onSuccess only receives a
                // converted value.
                data = convert(json.opt(KEY_DATA), responseType(response));
            } catch (Exception e) {
                response.onFailure(ERROR_CODE_NETWORK, String.valueOf(e.getMessage()));
                return;
            }
            // Outside the try, so an exception thrown by onSuccess itself is not turned into
            // onFailure.
            response.onSuccess(data);
        }

        @Override
        public void deliverError(VolleyError error) {
            Log.d(TAG, getUrl() + StringCipher.decode("") + error);
            if (response == null) {
                return;
            }
            // HTTP errors carry their status, e.g. 500 gives "500"; timeouts and connection errors
            // have no response and get -1.
            String code = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ERROR_CODE_NETWORK;
            response.onFailure(code, String.valueOf(error.getMessage()));
        }
    }

    /**
     * Maps the envelope's data field to the requested type: null or JSON null gives null, String
     * returns the raw text, JSONObject reparses it, Object lets fastjson pick the type, and
     * anything else is bound by fastjson. E.g. data 42 with type String gives "42".
     */
    @SuppressWarnings("unchecked")
    private static <T> T convert(Object data, Type type) throws Exception {
        if (data == null || data == JSONObject.NULL) {
            return null;
        }
        String text = String.valueOf(data);
        if (type == String.class) {
            return (T) text;
        }
        if (type == JSONObject.class) {
            return (T) new JSONObject(text);
        }
        if (type == Object.class) {
            return (T) JSON.parse(text);
        }
        return JSON.parseObject(text, type);
    }

    /**
     * 回调声明的数据类型，取不到时为 Object
     */
    private static Type responseType(IResponse<?> response) {
        // Walks the callback's class and its superclasses looking for a directly implemented
        // IResponse<X>; X is used when it is a class or parameterized type, while a type variable
        // or wildcard falls back to Object. E.g. new IResponse<User>() {...} yields User; an
        // interface that extends IResponse is not searched.
        for (Class<?> c = response.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }
}
