package com.obraren.sceneadsdk.adcore.web;

/**
 * 样式1的网页页面
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
