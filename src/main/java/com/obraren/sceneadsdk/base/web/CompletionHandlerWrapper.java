/*
 * Forwards a string result to a dsbridge CompletionHandler, which returns it to the web page.
 */
package com.obraren.sceneadsdk.base.web;

import wendu.dsbridge.CompletionHandler;

/**
 * 包装 js 调用的回调, 把结果回给网页
 */
public class CompletionHandlerWrapper {

    private final CompletionHandler<String> mHandler;

    public CompletionHandlerWrapper(CompletionHandler<String> handler) {
        mHandler = handler;
    }

    public void complete(String result) {
        // With a null handler the result is dropped.
        if (mHandler != null) {
            mHandler.complete(result);
        }
    }
}
