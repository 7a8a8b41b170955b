/*
 * Posts a reward report to a URL from ApiRequestFactory with three parameters, the reward step
 * count, the reward id and a source string, and only logs the result under TAG. The parameter
 * keys, the endpoint path and the log prefixes all come from StringCipher.decode.
 */
package com.quavafen.stepaward.module.dialog.stepReward;

import android.app.Activity;

import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.Logger;
import com.zensaza.app.StringCipher;

/**
 * 看完视频后上报步数奖励
 */
public class RewardReporter {

    private static final String TAG = StringCipher.decode("");

    public RewardReporter(Activity activity) {
    }

    /**
     * Returns at once; the result arrives later in the IResponse callbacks. A failure is only
     * logged with its code and message and is not passed back to the caller.
     */
    public void report(int rewardSteps, int rewardId, String source) {
        NetworkClient.post(ApiRequestFactory.getUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), rewardSteps)
                .addParam(StringCipher.decode(""), rewardId)
                .addParam(StringCipher.decode(""), source)
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        Logger.log(TAG, StringCipher.decode("") + data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        Logger.log(TAG, StringCipher.decode("") + code + msg);
                    }
                });
    }
}
