/*
 * Reads the install channel and debug switches. All four debug-style queries return the build's
 * DEBUG flag, so they always agree. The enabled flag is separate, kept only in memory, and false
 * until setEnabled is called. isSpecialChannel compares a decoded constant with the channel read
 * from the app on each call.
 */
package com.obraren.tool.utils;

import com.blankj.utilcode.util.Utils;
import com.zensaza.app.StringCipher;
import com.obraren.tool.ToolBuildConfig;

import unnamed.ChannelReader;

/**
 * 渠道与调试开关
 */
public class ChannelUtils {

    private static final String SPECIAL_CHANNEL = StringCipher.decode("");

    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static String getChannel() {
        return ChannelReader.readChannel(Utils.getApp());
    }

    public static boolean isDebug() {
        return ToolBuildConfig.DEBUG;
    }

    public static boolean isDebugChannel() {
        return ToolBuildConfig.DEBUG;
    }

    public static boolean isTestServer() {
        return ToolBuildConfig.DEBUG;
    }

    public static boolean isTestMode() {
        return ToolBuildConfig.DEBUG;
    }

    public static boolean isSpecialChannel() {
        return SPECIAL_CHANNEL.equals(getChannel());
    }
}
