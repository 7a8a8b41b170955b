package com.quavafen.stepaward.business.event;

/**
 * 首页网页加载完成，奖励开关未打开
 */
public class LoginRequiredEvent {
}
