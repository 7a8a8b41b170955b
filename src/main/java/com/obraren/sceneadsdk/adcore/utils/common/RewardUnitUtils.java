/*
 * Holds the reward unit label as a constant decoded once when the class loads, and returns it on
 * request.
 */
package com.obraren.sceneadsdk.adcore.utils.common;

import com.zensaza.app.StringCipher;

/**
 * 奖励单位（如金币）的显示名
 */
public final class RewardUnitUtils {

    private static final String REWARD_UNIT = StringCipher.decode("");

    private RewardUnitUtils() {
    }

    public static String getRewardUnit() {
        return REWARD_UNIT;
    }
}
