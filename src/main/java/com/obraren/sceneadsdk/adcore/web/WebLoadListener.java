/*
 * Adapter that gives the title and in-page-jump callbacks empty bodies, leaving progress and
 * completion to subclasses.
 */
package com.obraren.sceneadsdk.adcore.web;

/**
 * 网页加载过程回调, 只关心进度和完成时用
 */
public abstract class WebLoadListener implements IWebLoadListener {

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onStartInnerJump(String url) {
    }
}
