/*
 * Lazily created singleton whose constructor sends one network request for the exit-retention
 * config. When a non-null response arrives, its retain-activities config is stored and isEnabled
 * becomes true. Until then, or after a failure or a null config, isEnabled is false and the getter
 * returns null. The constructor is the only place the request is made, so it is sent once per
 * process.
 */
package com.quavafen.stepaward.business.ab;

import com.quavafen.stepaward.business.net.bean.ExitDialogConfigBean;
import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

/**
 * 退出挽留AB：拿到挽留活动配置时启用
 */
public class AbTestManager {

    private static volatile AbTestManager instance;

    /**
     * Written from the response callback and read by callers, so volatile makes the written value
     * visible to them.
     */
    private volatile ExitDialogConfigBean.RetainActivitiesConfigBean retainActivitiesConfig;

    public static AbTestManager getInstance() {
        if (instance == null) {
            synchronized (AbTestManager.class) {
                if (instance == null) {
                    instance = new AbTestManager();
                }
            }
        }
        return instance;
    }

    private AbTestManager() {
        NetworkClient.build(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .execute(new IResponse<ExitDialogConfigBean>() {
                    @Override
                    public void onSuccess(ExitDialogConfigBean bean) {
                        if (bean != null) {
                            retainActivitiesConfig = bean.getRetainActivitiesConfig();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {
                    }
                });
    }

    public boolean isEnabled() {
        return retainActivitiesConfig != null;
    }

    public ExitDialogConfigBean.RetainActivitiesConfigBean getRetainActivitiesConfig() {
        return retainActivitiesConfig;
    }
}
