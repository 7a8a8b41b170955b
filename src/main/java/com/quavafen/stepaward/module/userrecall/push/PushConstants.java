/*
 * Holds one push-module string constant, decoded at class load and never instantiated.
 */
package com.quavafen.stepaward.module.userrecall.push;

import com.zensaza.app.StringCipher;

public class PushConstants {
    public static final String PUSH_CONSTANT = StringCipher.decode("");

    /**
     * 私有构造函数，防止实例化
     */
    private PushConstants() {
    }
}
