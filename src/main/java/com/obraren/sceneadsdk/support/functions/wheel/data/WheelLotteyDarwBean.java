/*
 * Result of one draw: the slice index and a coin amount, both plain ints that are not checked.
 */
package com.obraren.sceneadsdk.support.functions.wheel.data;

/**
 * 抽奖结果
 */
public class WheelLotteyDarwBean {

    // 转盘停下的格子
    private int index;

    // 红包金币数
    private int coin;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
