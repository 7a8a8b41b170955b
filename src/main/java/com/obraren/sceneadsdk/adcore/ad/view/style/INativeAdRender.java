package com.obraren.sceneadsdk.adcore.ad.view.style;

/**
 * 原生广告的渲染样式，加载器可在展示前包装它
 */
public interface INativeAdRender {
}
