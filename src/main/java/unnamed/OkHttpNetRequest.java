/*
 * Sends a NetRequest as an asynchronous OkHttp POST and delivers the outcome to Volley-style
 * listeners. execute builds the request from mRequestUrl, a JSON body from transformJson and an
 * Authorization header from transformHearer, which merges the caller's extra headers into the
 * parent's header JSON, then enqueues it on the shared client. The callback decompresses the body,
 * parses the JSON envelope and passes its data to mListener on a success code, or turns errors
 * into a VolleyError through deliverError. cancel stops the call and drops both listeners, so
 * later callbacks deliver nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.obraren.content.ContentLog;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.FileUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用OkHttp进行请求
 */
public final class OkHttpNetRequest extends NetRequest {

    /**
     * The in-flight call, kept so cancel can stop it; null before execute and after cancel.
     */
    private Call call;

    // 保存调用者的配置
    private NetRequestParams config;

    /**
     * 构造方法
     *
     * @param config 网络请求配置
     */
    public OkHttpNetRequest(NetRequestParams config) {
        super(config.requestBuilder);
        this.config = config;
    }

    /**
     * 构建请求
     *
     * @return Request
     */
    private Request buildRequest() {
        // Always a POST; the body and headers are built here, so transformJson and transformHearer
        // run at execute time.
        return new Request
                .Builder()
                .url(mRequestUrl)
                .post(buildBody())
                .headers(buildHeaders())
                .build();
    }

    /**
     * 创建请求头
     * 在请求头中添加鉴权信息
     *
     * @return 头部对象
     */
    private Headers buildHeaders() {
        // A JSONException from the merge is logged and treated as no token, so the request goes
        // out without Authorization instead of failing.
        String token = null;
        try {
            // 解析token
            token = transformHearer(false);
        } catch (JSONException e) {
            ContentLog.e("NetRequest_OkHttp", e);
        }

        // The whole merged header JSON string is sent as the Authorization value.
        if (token == null || token.isEmpty()) {
            return Headers.of();
        }
        return new Headers.Builder()
                .add("Authorization", token)
                .build();
    }

    /**
     * 创建body
     *
     * @return body
     */
    private RequestBody buildBody() {
        MediaType mediaType = MediaType.parse("application/json");
        // transformJson must not return null, since toString is called on its result directly.
        JSONObject jsonObject = transformJson();
        return RequestBody.create(mediaType, jsonObject.toString());
    }

    /**
     * Runs on OkHttp's callback thread, so both listeners are invoked there, not on the main
     * thread.
     */
    private void parseResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            // 交付错误，无响应体
            deliverError(new NullPointerException("\u65e0\u54cd\u5e94\u4f53"));
            return;
        }

        // 解压响应体为String
        String s = FileUtil.getUnZipString(body.bytes());
        // The envelope is read with opt methods: a missing code reads as 0 and missing data as
        // null, so mListener may receive null.
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.optInt("code");
            if (code == mSuccessCode) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (mListener != null) {
                    mListener.onResponse(data);
                }
            } else {
                String message = jsonObject.optString("msg");
                // A non-success code becomes a QuavafenServerError holding the server's code and
                // msg, an empty string when msg is absent.
                QuavafenServerError error = new QuavafenServerError();
                error.setErrorCode(code);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (JSONException e) {
            // 交付json解析异常
            deliverError(e);
        }
    }

    /**
     * 重写父类解析Hearer方法
     */
    @Override
    public String transformHearer(boolean reportError) throws JSONException {
        // Merges config.headers into the parent's header JSON without overwriting; keys already
        // present keep their value. Example: parent {"a":"1"} with extra a=2, b=3 yields
        // {"a":"1","b":"3"}. An empty parent header or a null extra map returns the parent value
        // unchanged.
        String hearer = super.transformHearer(reportError);
        Map<String, String> extra = config.headers;
        if (TextUtils.isEmpty(hearer) || extra == null) {
            return hearer;
        }

        JSONObject object = new JSONObject(hearer);
        for (String key : extra.keySet()) {
            if (object.has(key)) {
                continue;
            }
            object.put(key, extra.get(key));
        }
        return object.toString();
    }

    /**
     * 重写父类构建json的方法
     */
    @Override
    public JSONObject transformJson() {
        return super.transformJson();
    }

    public final void execute() {
        // Each execute replaces call, so cancel reaches only the most recent request.
        call = HttpClientHolder.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // A canceled call is dropped even if a response arrived.
                if (c.isCanceled()) {
                    return;
                }

                parseResponse(response);
            }
        });
    }

    /**
     * 交付响应错误
     *
     * @param exception 错误
     */
    private void deliverError(Exception exception) {
        // An error is dropped when no listener is set or when NetworkErrors maps it to null.
        if (mErrorListener == null) {
            return;
        }

        VolleyError error = NetworkErrors.toVolleyError(exception);
        if (error != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        this.mErrorListener = errorListener;
    }

    public void setResponseListener(com.android.volley.Response.Listener<JSONObject> responseListener) {
        this.mListener = responseListener;
    }

    /**
     * Listeners are cleared even when no call exists, so a request started later reports to nobody
     * unless the listeners are set again.
     */
    public final void cancel() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        mErrorListener = null;
        mListener = null;
    }

}
