/*
 * Outcome of an AdController request: onConfigLoaded receives the parsed config, and onLoadFailed
 * receives the HTTP code (or -1 on network failure) with a message.
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求的回调
 */
public interface AdListenerCallback {

    void onConfigLoaded(PositionConfigBean config);

    void onLoadFailed(int errorCode, String errMsg);
}
