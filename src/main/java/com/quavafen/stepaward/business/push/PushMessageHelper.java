package com.quavafen.stepaward.business.push;

/**
 * 推送消息工具类，即本地通知工具类
 */
public class PushMessageHelper extends LocalNotificationHelper {
}
