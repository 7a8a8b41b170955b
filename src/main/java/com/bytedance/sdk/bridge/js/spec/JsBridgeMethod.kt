package com.bytedance.sdk.bridge.js.spec

import org.json.JSONObject

/**
 * JSBridge方法的接口
 */
@Deprecated(message = "")
interface JsBridgeMethod {

    /**
     * 派发
     */
    fun dispatchEvent(
        event: String,
        params: JSONObject?,
        id: String?
    ): Boolean
}
