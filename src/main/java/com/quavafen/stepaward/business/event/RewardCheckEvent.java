package com.quavafen.stepaward.business.event;

/**
 * 请求检查奖励状态
 */
public class RewardCheckEvent {
}
