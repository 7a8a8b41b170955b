/*
 * Static accessor that returns the current user id straight from UserManager.
 */
package com.obraren.content.scene;

import unnamed.UserManager;

/**
 * 小满活动模块的用户信息
 */
public class XiaomanModule {

    public static String getUserId() {
        return UserManager.getUserId();
    }
}
