/*
 * Receives package states as GdtApkType.Type values through two separate callbacks.
 */
package com.obraren.sceneadsdk.gdtcore.apk;

public interface ApkTypeListener {

    void onApkType(GdtApkType.Type type);

    void onOtherApkType(GdtApkType.Type type);
}
