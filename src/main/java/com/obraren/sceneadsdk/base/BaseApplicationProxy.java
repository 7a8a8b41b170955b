/*
 * Returns the application Context held by utilcode's Utils.getApp.
 */
package com.obraren.sceneadsdk.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class BaseApplicationProxy {

    public static Context getContext() {
        return Utils.getApp();
    }
}
