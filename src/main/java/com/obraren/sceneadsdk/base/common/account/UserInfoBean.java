/*
 * Mutable holder for two ints, awardCoin and awarDtime, filled from server data through plain
 * setters.
 */
package com.obraren.sceneadsdk.base.common.account;

/**
 * 服务端返回的用户信息
 */
public class UserInfoBean {
    private int awardCoin;
    private int awarDtime;

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public int getAwarDtime() {
        return awarDtime;
    }

    public void setAwarDtime(int awarDtime) {
        this.awarDtime = awarDtime;
    }
}
