package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

/**
 * 互动广告加载得到的数据
 */
public class HdAdData {
}
