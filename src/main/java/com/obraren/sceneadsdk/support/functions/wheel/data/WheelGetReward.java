/*
 * Result of claiming an extra reward, holding one reward string.
 */
package com.obraren.sceneadsdk.support.functions.wheel.data;

/**
 * 领取额外奖励的结果
 */
public class WheelGetReward {

    private String reward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
