/*
 * Mutable holder of a single int award coin value, which reads 0 until its setter is called.
 */
package com.quavafen.stepaward.business.net.bean.newcoin;

public class MultipleAwardVideoCoinBean {
    private int awardCoin;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

}
