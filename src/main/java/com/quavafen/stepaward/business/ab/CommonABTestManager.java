/*
 * Fetches experiment groups by integer id and caches each group string in a shared map.
 * requestAbTest always calls the server and, on success, stores and reports the result. getAbValue
 * and its many aliases return the cached group, or return an empty string and start a fetch when
 * nothing is cached. isEnabled treats any non-empty ad position as taking part in experiments.
 */
package com.quavafen.stepaward.business.ab;

import android.text.TextUtils;

import com.quavafen.stepaward.business.ab.bean.ABConfigInfo;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通用AB实验：按实验id向服务端取分组，取到后缓存；未取到时分组为空串
 */
public class CommonABTestManager {

    /**
     * A ConcurrentHashMap does not accept null values, which is why a reply without config data is
     * stored as "" rather than null.
     */
    private static final Map<Integer, String> VALUES = new ConcurrentHashMap<>();

    public interface AbCallback {
        void onResult(int code, String value);
    }

    public static void requestAbTest(int id, AbCallback callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), id)
                .execute(new IResponse<ABConfigInfo>() {
                    @Override
                    public void onSuccess(ABConfigInfo info) {
                        // A null response or null config data becomes "". The reported code falls
                        // back to 0 only when the whole response is null.
                        String value = info == null || info.getConfigData() == null ? "" : info.getConfigData();
                        VALUES.put(id, value);
                        if (callback != null) {
                            callback.onResult(info == null ? 0 : info.getCode(), value);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        if (callback != null) {
                            int errorCode;
                            try {
                                // A numeric error code is passed through and anything else becomes
                                // -1, for example "500" gives 500 and "timeout" gives -1.
                                errorCode = Integer.parseInt(code);
                            } catch (NumberFormatException e) {
                                errorCode = -1;
                            }
                            // Reports the cached group if there is one. With nothing cached,
                            // getAbValue starts another request and "" is reported.
                            callback.onResult(errorCode, getAbValue(id));
                        }
                    }
                });
    }

    public static void requestAbValue(int id, AbCallback callback) {
        requestAbTest(id, callback);
    }

    /**
     * 缓存的分组；还没有时发起请求，本次返回空串
     */
    public static String getAbValue(int id) {
        String value = VALUES.get(id);
        // Until a reply has been cached, each call sends another request and returns "".
        if (value == null) {
            requestAbTest(id, null);
            return "";
        }
        return value;
    }

    public static String getAbTestValue(int id) {
        return getAbValue(id);
    }

    public static String getABTestValue(int id) {
        return getAbValue(id);
    }

    public static String getABType(int id) {
        return getAbValue(id);
    }

    public static String getExperimentGroup(int id) {
        return getAbValue(id);
    }

    public static String getStringValue(int id) {
        return getAbValue(id);
    }

    public static String getTestGroup(int id) {
        return getAbValue(id);
    }

    public static String getVariant(int id) {
        return getAbValue(id);
    }

    /**
     * 配置了广告位的才走AB实验
     */
    public static boolean isEnabled(String position) {
        return !TextUtils.isEmpty(position);
    }

    public static boolean isAbTestPosition(String position) {
        return isEnabled(position);
    }
}
