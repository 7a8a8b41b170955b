package com.obraren.sceneadsdk.base.common.account;

/**
 * 用户金币信息
 */
public class CoinBean {
}
