/*
 * Delivers request results to an ICommonRequestListener on the main thread through ThreadUtils,
 * and does nothing when the listener is null.
 */
package com.obraren.sceneadsdk.base.net;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

/**
 * 在主线程回调 ICommonRequestListener
 */
public class NetRequestNotify {

    public static <T> void success(final ICommonRequestListener<T> listener, final T data) {
        if (listener == null) {
            return;
        }
        // If the caller is already on the main thread, onSuccess runs at once, before this method
        // returns; otherwise it is posted.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(data);
            }
        });
    }

    public static void error(final ICommonRequestListener<?> listener, final String msg) {
        if (listener == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                listener.onFail(msg);
            }
        });
    }
}
