/*
 * Lazily created singleton that requests the float-window config on demand and decides from it
 * whether the float may show. fetch delivers only successful non-null responses, so on a failure
 * or null result the callback is never called. isBlocked and canShow differ only in the daily
 * count: a config with show true and times 0 is neither blocked nor showable.
 */
package com.quavafen.stepaward.business.ab.floatwindow;

import android.content.Context;

import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

/**
 * 首页浮标AB：请求配置，按配置判断能否展示
 */
public class FloatWindowAbController {

    private static volatile FloatWindowAbController instance;

    private Context context;

    public interface Callback {
        void onResult(FloatWindowABBean bean);
    }

    public static FloatWindowAbController getInstance() {
        if (instance == null) {
            synchronized (FloatWindowAbController.class) {
                if (instance == null) {
                    instance = new FloatWindowAbController();
                }
            }
        }
        return instance;
    }

    public void bind(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void fetch(Callback callback) {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(new IResponse<FloatWindowABBean>() {
                    @Override
                    public void onSuccess(FloatWindowABBean bean) {
                        if (bean != null) {
                            // The callback is called without a null check, so fetch must be given
                            // a non-null callback.
                            callback.onResult(bean);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                    }
                });
    }

    public boolean isBlocked(FloatWindowABBean bean) {
        return bean == null || !bean.isShow();
    }

    public boolean canShow(FloatWindowABBean bean) {
        return bean != null && bean.isShow() && bean.getTimes() > 0;
    }
}
