/*
 * Holds a daily dividend's total amount, withdraw amount and withdraw status as fastjson reads
 * them from JSON, with each field bound to the key named in its JSONField annotation. @Keep
 * preserves the class and its members through code shrinking so this reflective binding still
 * finds them.
 */
package com.quavafen.stepaward.module.main.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class DailyDividendBean {

    @JSONField(name = "totalAmount")
    private float totalAmount;

    @JSONField(name = "withdrawAmount")
    private float withdrawAmount;

    @JSONField(name = "withdrawStatus")
    private int withdrawStatus;

    public float getTotalAmount() {
        return totalAmount;
    }

    public float getWithdrawAmount() {
        return withdrawAmount;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWithdrawAmount(float withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }
}
