/*
 * Public-field holder for the box countdown, the steps needed to claim, the coin award and the
 * box-open flag.
 */
package com.quavafen.stepaward.module.main.bean;

import androidx.annotation.Keep;

@Keep
public class AwardBaseConfigBean {
    public int countDownTime; //倒计时时间
    public int needNum; //领取奖励步数
    public int awardCoin; // 领取金币数
    public boolean openStatus; // 开箱子状态
}
