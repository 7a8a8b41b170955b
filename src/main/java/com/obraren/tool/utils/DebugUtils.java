/*
 * Forwards to ChannelUtils.isDebug, which returns the build's DEBUG flag.
 */
package com.obraren.tool.utils;

public class DebugUtils {

    public static boolean isDebug() {
        return ChannelUtils.isDebug();
    }
}
