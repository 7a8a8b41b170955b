/*
 * Reports NO_APP to the given listener at once; a null listener is ignored.
 */
package com.obraren.sceneadsdk.gdtcore.apk;

/**
 * 查询广点通下载的安装包状态；没有广点通SDK下载的包时回调NO_APP
 */
public class GdtApkHelper {

    public static void register(ApkTypeListener listener) {
        if (listener != null) {
            listener.onApkType(GdtApkType.Type.NO_APP);
        }
    }
}
