package com.obraren.sceneadsdk.adcore.ad.loader.config;

/**
 * 广告源适配 id 配置
 */
public class AdSourceIDConfig {
}
