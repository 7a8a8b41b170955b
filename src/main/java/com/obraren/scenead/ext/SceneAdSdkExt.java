/*
 * Static helpers that read values stored under the "SceneAdExt_SP" preferences file. They provide
 * today's key for the reward-video count, a check of whether an ad product id is a reward-video
 * position, and the stored user risk info as JSON text. None of them writes to the file.
 */
package com.obraren.scenead.ext;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public class SceneAdSdkExt {

    private static final String SP_NAME = "SceneAdExt_SP";
    private static final String KEY_REWARD_VIDEO_COUNT = "ext_reward_video_count_";
    private static final String KEY_REWARD_VIDEO_AD_POSITIONS = "ext_reward_video_ad_positions";
    private static final String KEY_USER_RISK_INFO = "ext_user_risk_info";

    /**
     * 当天激励视频播放次数的key
     */
    public static String getDateTimeKey() {
        // Appends today's date as yyyyMMdd in the device's default time zone, so the key changes
        // at local midnight and each day uses a new key.
        return KEY_REWARD_VIDEO_COUNT + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    /**
     * 是否激励视频广告位
     */
    public static boolean isRewardVideoAdPosition(String adProductId) {
        Context context = SceneAdSdk.getApplication();
        // A null application or null product id returns false before any preferences are read.
        if (context == null || adProductId == null) {
            return false;
        }
        Set<String> positions = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getStringSet(KEY_REWARD_VIDEO_AD_POSITIONS, null);
        // A missing set reads as null and counts as "not a reward position"; otherwise the check
        // is an exact string match.
        return positions != null && positions.contains(adProductId);
    }

    /**
     * 用户风控信息（json）
     */
    public static String getUserRiskInfo(Context context) {
        String info = new SharePrefenceUtils(context, SP_NAME).getString(KEY_USER_RISK_INFO);
        // A null read becomes "{}", so callers receive JSON object text even when nothing is
        // stored.
        return info != null ? info : "{}";
    }
}
