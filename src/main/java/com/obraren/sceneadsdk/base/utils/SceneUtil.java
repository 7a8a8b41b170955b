/*
 * Makes random identifiers: a UUID's 36 characters minus four hyphens give 32 hex digits.
 */
package com.obraren.sceneadsdk.base.utils;

import java.util.UUID;

public class SceneUtil {

    /**
     * 新的会话 id，用于标记一次上报或一条缓存
     */
    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
