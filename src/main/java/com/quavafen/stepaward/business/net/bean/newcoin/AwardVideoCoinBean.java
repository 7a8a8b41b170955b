/*
 * Mutable holder of three int values (award coin, double coin and multiple), read and written
 * through plain getters and setters.
 */
package com.quavafen.stepaward.business.net.bean.newcoin;

public class AwardVideoCoinBean {
    /**
     * Unlike the String-based holders beside it, these fields are ints, so an unset value reads as
     * 0 rather than null.
     */
    private int awardCoin;
    private int doubleCoin;
    private int multiple;

    public int getAwardCoin() {
        return awardCoin;
    }

    public int getDoubleCoin() {
        return doubleCoin;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public void setDoubleCoin(int doubleCoin) {
        this.doubleCoin = doubleCoin;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

}
