/*
 * Holds whether the home float icon may show and how many times a day, defaulting to false and 0.
 */
package com.quavafen.stepaward.business.ab.floatwindow;

import androidx.annotation.Keep;

/**
 * 首页浮标AB配置：是否展示，每天展示次数
 */
@Keep
public class FloatWindowABBean {

    private boolean show;
    private int times;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
