/*
 * Appends query parameters to a URL with Uri.Builder. The input comes back unchanged when the URL
 * or map is null or empty.
 */
package com.obraren.sceneadsdk.adcore.utils.common;

import android.net.Uri;

import java.util.Map;

/**
 * 链接处理
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * 在链接后追加参数，值为空的参数不追加
     */
    public static String addParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null key or value are skipped: {a=1, b=null} appends only a=1,
            // encoded by appendQueryParameter.
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
