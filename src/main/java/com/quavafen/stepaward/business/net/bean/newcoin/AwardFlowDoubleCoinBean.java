/*
 * Holds four text values for an award coin amount, a multiple, a user balance and a user coin
 * count. Each value has a plain getter and setter with no checks or conversion.
 */
package com.quavafen.stepaward.business.net.bean.newcoin;

public class AwardFlowDoubleCoinBean {
    /**
     * All four fields are Strings, so any numeric use needs parsing by the caller, and each stays
     * null until its setter runs.
     */
    private String awardCoin;
    private String multiple;
    private String userBalance;
    private String userCoin;

    public String getAwardCoin() {
        return awardCoin;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public String getUserCoin() {
        return userCoin;
    }

    public void setAwardCoin(String awardCoin) {
        this.awardCoin = awardCoin;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public void setUserCoin(String userCoin) {
        this.userCoin = userCoin;
    }

}
