package com.quavafen.stepaward.business.net.bean.guide;

import androidx.annotation.Keep;

/**
 * 新手引导奖励
 */
@Keep
public class GuideRewardInfo {
}
