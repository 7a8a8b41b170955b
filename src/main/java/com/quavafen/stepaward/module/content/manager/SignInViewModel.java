/*
 * Holds the latest sign-in info for the UI. requestConfig fetches it through SignApi and publishes
 * the result, or null on failure, to LiveData that observers read through getSignInLiveData.
 * getTodayReward is a pure helper that picks today's reward from a SignInfo.
 */
package com.quavafen.stepaward.module.content.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavafen.stepaward.module.content.beans.SignInfo;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.network.response.IResponse;

public class SignInViewModel extends ViewModel {

    public static int getTodayReward(SignInfo signInfo) {
        // Today is the day after signDay, wrapped once: signDay 3 gives 4, and signDay 7 gives 8
        // and then 1. A signDay above 13 stays above 7 after the single wrap.
        int todayIndex = signInfo.getSignDay() + 1;
        if (todayIndex > 7) {
            todayIndex -= 7;
        }
        // Default used when the table is missing or no entry has a matching sign.
        int todayReward = 1;
        if (signInfo.getSignConfig() != null && signInfo.getSignConfig().length > 0) {
            for (int i = 0; i < signInfo.getSignConfig().length; i++) {
                SignInfo.SignConfig signConfig = signInfo.getSignConfig()[i];
                if (signConfig.getSign() == todayIndex) {
                    todayReward = signConfig.getDrawValue();
                    break;
                }
            }
        }
        return todayReward;
    }

    private final MutableLiveData<SignInfo> signInfoMutableLiveData = new MutableLiveData<>();

    public LiveData<SignInfo> getSignInLiveData() {
        return signInfoMutableLiveData;
    }

    public void requestConfig() {
        LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
        SignApi.requestSignInfo(new IResponse<SignInfo>() {
            @Override
            public void onSuccess(SignInfo result) {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + result.toString());
                // LiveData.setValue must run on the main thread, so this relies on the callbacks
                // being delivered there.
                signInfoMutableLiveData.setValue(result);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + errorCode + StringCipher.decode("") + msg);
                // Null tells observers the request failed, so they must handle a null value.
                signInfoMutableLiveData.setValue(null);
            }
        });
    }

}
