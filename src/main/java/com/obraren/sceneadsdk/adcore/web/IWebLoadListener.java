/*
 * Callbacks for page title, load progress, in-page navigation and load completion.
 */
package com.obraren.sceneadsdk.adcore.web;

/**
 * 网页加载过程回调
 */
public interface IWebLoadListener {

    void onReceivedTitle(String title);

    void onProgressChanged(int newProgress);

    void onStartInnerJump(String url);

    void onComplete();
}
