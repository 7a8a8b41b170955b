/*
 * Plain getter and setter bean for one withdrawal-guide record: a group string, a button label, a
 * countdown held as a long, a can-withdraw flag and an amount held as a float, all at Java
 * defaults until set.
 */
package com.quavafen.stepaward.business.net.bean.account;

/**
 * 引导提现（金豆宝）的分组与状态
 */
public class JbbWithdrawAbInfo {

    private String group;
    private String buttonText;
    /**
     * Countdown length in seconds, stored as a long; 0 when unset.
     */
    private long countDownSecs;
    private boolean canWithdraw;
    /**
     * Float amount, so decimal values such as 0.3 are not exact; format it before display rather
     * than comparing for equality.
     */
    private float money;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public long getCountDownSecs() {
        return countDownSecs;
    }

    public void setCountDownSecs(long countDownSecs) {
        this.countDownSecs = countDownSecs;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
