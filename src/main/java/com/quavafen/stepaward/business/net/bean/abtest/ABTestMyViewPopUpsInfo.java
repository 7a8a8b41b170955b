/*
 * Two-field bean for an A/B switch: popUps defaults to false and num to 0 until set, and @Keep
 * stops shrinking from renaming either accessor.
 */
package com.quavafen.stepaward.business.net.bean.abtest;

import androidx.annotation.Keep;

/**
 * 我的页插屏弹窗AB：是否弹，每几次弹一次
 */
@Keep
public class ABTestMyViewPopUpsInfo {

    private boolean popUps;
    private int num;

    public boolean isPopUps() {
        return popUps;
    }

    public void setPopUps(boolean popUps) {
        this.popUps = popUps;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
