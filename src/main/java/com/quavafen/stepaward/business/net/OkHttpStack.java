/*
 * Volley HTTP stack that runs each request through OkHttp. executeRequest copies the shared client
 * with the request's timeout, adds the Volley headers and then the additional headers, and uses
 * applyMethod and buildRequestBody to set the method and body. It then executes the call
 * synchronously on the calling thread and converts OkHttp's headers, status and body stream into
 * Volley's HttpResponse. toHttpEntity and toProtocolVersion convert an OkHttp response and
 * protocol into Apache HttpEntity and ProtocolVersion values.
 */
package com.quavafen.stepaward.business.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.zensaza.app.StringCipher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;

public class OkHttpStack extends BaseHttpStack {

    /**
     * The body stream is wrapped without being read. contentLength is -1 when the server gave no
     * length. contentType().type() keeps only the top-level type, for example "application" out of
     * "application/json".
     */
    private static HttpEntity toHttpEntity(Response response) {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringCipher.decode("")));

        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    /**
     * Maps each of the four listed protocols to a major and minor version; any other protocol
     * throws IllegalAccessError.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringCipher.decode(""), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringCipher.decode(""), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringCipher.decode(""), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringCipher.decode(""), 2, 0);
        }
        throw new IllegalAccessError(StringCipher.decode(""));
    }

    /**
     * A null Volley body gives a null OkHttp body; otherwise the bytes are sent with the request's
     * getBodyContentType.
     */
    private static RequestBody buildRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    /**
     * Translates Volley method constants into OkHttp builder calls. OPTIONS and TRACE are set by
     * method name with no body. The legacy GET_OR_POST becomes a POST only when a post body
     * exists; otherwise the builder keeps OkHttp's default GET. Unknown constants throw
     * IllegalStateException.
     */
    private static void applyMethod(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(buildRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(buildRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method(StringCipher.decode(""), null);
                break;
            case Request.Method.TRACE:
                builder.method(StringCipher.decode(""), null);
                break;
            case Request.Method.PATCH:
                builder.patch(buildRequestBody(request));
                break;
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(
                            request.getPostBodyContentType()), postBody));
                }
                break;
            default:
                throw new IllegalStateException(StringCipher.decode(""));
        }
    }

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // newBuilder shares the original client's connection pool and dispatcher, so each request
        // gets its own timeouts without new pools; a 2500 ms request timeout applies separately to
        // connect, read and write.
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient client = this.client.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();


        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();

        // addHeader appends rather than replaces, so a name present in both maps is sent twice.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            okHttpRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        applyMethod(okHttpRequestBuilder, request);

        okhttp3.Request okHttpRequest = okHttpRequestBuilder
                .url(request.getUrl())
                .build();
        Call okHttpCall = client.newCall(okHttpRequest);
        // Blocks until the response headers arrive; Volley calls this from its network dispatcher
        // threads.
        Response okHttpResponse = okHttpCall.execute();


        Headers okHttpHeaders = okHttpResponse.headers();
        List<Header> apacheHeaders = new ArrayList<>();
        for (int i = 0, len = okHttpHeaders.size(); i < len; i++) {
            String name = okHttpHeaders.name(i);
            String value = okHttpHeaders.value(i);
            // Entries with a null name are left out of the converted header list.
            if (name != null) {
                apacheHeaders.add(new Header(name, value));
            }
        }

        ResponseBody body = okHttpResponse.body();
        // The body stream is handed over still open for Volley to read and close. The length is
        // cast to int and stays -1 when unknown.
        return new HttpResponse(okHttpResponse.code(), apacheHeaders,
                (int) body.contentLength(), body.byteStream());

    }

}
