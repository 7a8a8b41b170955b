/*
 * Builds request URLs and the common header object for API calls. Every URL helper ends in getUrl,
 * which joins the host from the system property app.host, falling back to a local address, with
 * the path by a slash. getRequestHeader gathers token, device id, app and OS versions, platform
 * and timestamp into a JSON object and then signs that object, so the sign field has to be added
 * last.
 */
package com.obraren.tool.network;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口地址与公共请求头
 */
public class ApiRequestFactory {

    private static final String SP_NAME = StringCipher.decode("");
    private static final String KEY_ACCESS_TOKEN = StringCipher.decode("");

    private static final String HEAD_TOKEN = StringCipher.decode("");
    private static final String HEAD_DEVICE_ID = StringCipher.decode("");
    private static final String HEAD_VERSION_NAME = StringCipher.decode("");
    private static final String HEAD_VERSION_CODE = StringCipher.decode("");
    private static final String HEAD_SYS_VERSION = StringCipher.decode("");
    private static final String HEAD_PLATFORM = StringCipher.decode("");
    private static final String HEAD_TIMESTAMP = StringCipher.decode("");
    private static final String HEAD_SIGN = StringCipher.decode("");

    public static String getHost(String channel) {
        // The channel argument is not read.
        return System.getProperty("app.host", "http://127.0.0.1:8080");
    }

    public static String getUrl(String path) {
        return getHost(null) + "/" + path;
    }

    public static String buildUrl(String path) {
        return getUrl(path);
    }

    public static String createUrl(String path) {
        return getUrl(path);
    }

    public static String build(String path) {
        return getUrl(path);
    }

    public static String createRequest(String path) {
        return getUrl(path);
    }

    public static String create(String path) {
        return getUrl(path);
    }

    /**
     * @param <T> 返回数据类型
     */
    public static <T> String create(CharSequence path) {
        // These overloads differ only in declared type parameters; String.valueOf turns a null
        // path into the text null.
        return getUrl(String.valueOf(path));
    }

    /**
     * @param <P> 参数类型
     * @param <T> 返回数据类型
     */
    public static <P, T> String create(Object path) {
        return getUrl(String.valueOf(path));
    }

    public static String getAccessToken() {
        try {
            // Private preferences file; returns null when no token has been saved.
            return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_ACCESS_TOKEN, null);
        } catch (ClassCastException e) {
            // the key was last written with a value of another type: no token
            return null;
        }
    }

    public static void setAccessToken(String token) {
        // apply writes to disk in the background, but a read in the same process right after
        // already sees the new token.
        Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ACCESS_TOKEN, token).apply();
    }

    public static JSONObject getRequestHeader(Context context) {
        JSONObject header = new JSONObject();
        try {
            // A null token makes put remove the key, so the header then has no token field.
            header.put(HEAD_TOKEN, getAccessToken());
            header.put(HEAD_DEVICE_ID, NetSeverUtils.getAndroidId(context));
            header.put(HEAD_VERSION_NAME, AppUtils.getAppVersionName());
            header.put(HEAD_VERSION_CODE, AppUtils.getAppVersionCode());
            header.put(HEAD_SYS_VERSION, Build.VERSION.RELEASE);
            header.put(HEAD_PLATFORM, StringCipher.decode(""));
            header.put(HEAD_TIMESTAMP, System.currentTimeMillis());
            // Signed over the fields put so far, before the sign field exists; a field added after
            // this line would not be covered.
            header.put(HEAD_SIGN, EncodeUtils.sign(header));
        } catch (JSONException e) {
            // On an exception the header is still returned, holding only the fields put before it.
            e.printStackTrace();
        }
        return header;
    }
}
