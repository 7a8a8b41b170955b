/*
 * Holds the package-state enum, whose only constant is NO_APP.
 */
package com.obraren.sceneadsdk.gdtcore.apk;

/**
 * 广点通下载的安装包状态
 */
public class GdtApkType {

    public enum Type {
        /**
         * 没有下载未安装的包
         */
        NO_APP
    }
}
