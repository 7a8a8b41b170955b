/*
 * Handles a failed Volley request by logging its message and showing it as a short toast.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

/**
 * 网络请求失败的统一处理：记录并提示
 */
public final class NetErrorHandler {

    private static final String TAG = "NetErrorHandler";

    private NetErrorHandler() {
    }

    public static void handleNetError(Context context, VolleyError error) {
        String msg = error == null ? null : error.getMessage();
        LogUtils.loge(TAG, String.valueOf(msg));
        // A null error logs the text null and shows no toast; a toast needs both a context and a
        // message.
        if (context != null && msg != null) {
            ToastUtils.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
