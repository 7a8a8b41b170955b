/*
 * Host-side view state that a plugin page uses to hide its loading indicator;
 * XiaomanFragment.setLoading receives one.
 */
package com.obraren.content;

/**
 * 插件页面的加载状态视图
 */
public interface IPluginViewState {

    void hideLoading();
}
