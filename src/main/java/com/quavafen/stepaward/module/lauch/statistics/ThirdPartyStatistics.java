/*
 * Receives ad SDK statistics events through execUpload and acts on one event type only. For reward
 * video ads it schedules reward toasts on the top activity and reports the ad's price as revenue.
 * Other event types and ad source types are only logged.
 */
package com.quavafen.stepaward.module.lauch.statistics;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.common.statistics.IThirdPartyStatistics;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.RewardToastHelper;

public class ThirdPartyStatistics implements IThirdPartyStatistics {

    public static final String TAG = StringCipher.decode("");

    private void onRewardVideoShow(String adType, String reqId, String localPrice, String priceCurrency) {
        // Toasts attach to whichever activity is on top when the event arrives.
        LogUtils.logi(TAG, StringCipher.decode("") + adType);
        RewardToastHelper.scheduleToasts(ActivityUtils.getTopActivity(), adType, reqId, localPrice, priceCurrency);
    }

    /**
     * 统计回调实现
     */
    @Override
    public void execUpload(Context context, String type, JSONObject jsonObject) {
        // jsonObject must be non-null, because toString on null throws before any check.
        LogUtils.logd(TAG, StringCipher.decode("") + type + StringCipher.decode("") + jsonObject.toString());

        if (StringCipher.decode("").equals(type)) {
            // The opt getters never throw on missing keys: a missing int gives 0, a missing string
            // gives "", and a missing double gives NaN, which would then be reported as revenue.
            int adSourceType = jsonObject.optInt(StringCipher.decode(""));
            String adType = jsonObject.optString(StringCipher.decode(""));
            double localPrice = jsonObject.optDouble(StringCipher.decode(""));
            if (AdSourceType.REWARD_VIDEO.getType() == adSourceType) {
                String reqId = jsonObject.optString(StringCipher.decode(""));
                String codeId = jsonObject.optString(StringCipher.decode(""));
                String priceCurrency = jsonObject.optString(StringCipher.decode(""));
                onRewardVideoShow(adType, reqId, codeId, priceCurrency);
                // Reporting errors are caught so the SDK callback still completes, and the toasts
                // have already been scheduled by this point.
                try {
                    RevenueReporter.reportRevenue(StatisticsConstants.ActionTypes.TYPE_REVENUE, localPrice, adType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
