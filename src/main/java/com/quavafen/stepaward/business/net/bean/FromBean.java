/*
 * Single-field bean with a getter and setter for a string that stays null until set; @Keep keeps
 * it intact under shrinking.
 */
package com.quavafen.stepaward.business.net.bean;

import androidx.annotation.Keep;

/**
 * 弹窗来源，回传给 H5
 */
@Keep
public class FromBean {

    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
