/*
 * Builds the pieces a request needs: the server host, URLs of the form host/service/api, the phead
 * JSON describing device and app, and the JSON request body. BaseNetController gets its host and
 * URLs here. The JSON field names are the decoded keys held in the constants.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.zensaza.app.StringCipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器地址、公共请求头 phead 与请求参数的组装
 */
public class NetSeverUtils {

    private static final String KEY_DATA = StringCipher.decode("");
    private static final String KEY_DEVICE_ID = StringCipher.decode("");
    private static final String KEY_PLATFORM = StringCipher.decode("");
    private static final String KEY_SYS_VERSION = StringCipher.decode("");
    private static final String KEY_PHONE_TYPE = StringCipher.decode("");
    private static final String KEY_VERSION_NAME = StringCipher.decode("");
    private static final String KEY_VERSION_CODE = StringCipher.decode("");
    private static final String KEY_PACKAGE = StringCipher.decode("");

    private static String host() {
        // Read on every call from the app.host system property, with a local default; all three
        // host getters return this same value.
        return System.getProperty("app.host", "http://127.0.0.1:8080");
    }

    public static String getBaseHost() {
        return host();
    }

    public static String getHostCommerceNew() {
        return host();
    }

    public static String getHostSdkYingzhong() {
        return host();
    }

    public static String getUrl(String host, String funName, String api) {
        return host + "/" + funName + "/" + api;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        try {
            phead.put(KEY_DEVICE_ID, getAndroidId(context));
            phead.put(KEY_PLATFORM, StringCipher.decode(""));
            phead.put(KEY_SYS_VERSION, Build.VERSION.RELEASE);
            phead.put(KEY_PHONE_TYPE, Build.MODEL);
            phead.put(KEY_VERSION_NAME, AppUtils.getAppVersionName());
            phead.put(KEY_VERSION_CODE, AppUtils.getAppVersionCode());
            phead.put(KEY_PACKAGE, context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phead;
    }

    public static JSONObject getParamJsonObject(JSONObject data) {
        // A non-null argument is returned as the same instance, so later changes by the caller
        // show in the request.
        return data == null ? new JSONObject() : data;
    }

    public static JSONObject parseParamJsonObject(JSONObject data) {
        return getParamJsonObject(data);
    }

    public static JSONObject getParamJsonArray(JSONArray array) {
        JSONObject param = new JSONObject();
        try {
            // The array becomes the single field of a new object.
            param.put(KEY_DATA, array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }
}
