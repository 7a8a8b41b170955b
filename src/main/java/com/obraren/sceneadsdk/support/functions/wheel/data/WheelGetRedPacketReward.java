/*
 * Result of claiming a wheel red packet, holding one coin amount.
 */
package com.obraren.sceneadsdk.support.functions.wheel.data;

/**
 * 领取转盘红包的结果
 */
public class WheelGetRedPacketReward {

    private int awardCoin;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }
}
