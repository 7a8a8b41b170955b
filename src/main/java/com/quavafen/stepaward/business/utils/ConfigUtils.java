/*
 * Static helpers for user and mode flags: isNewUser compares the package's first install time with
 * today in local time, and isNativeMode returns a static flag.
 */
package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import com.blankj.utilcode.util.Utils;

public class ConfigUtils {

    private static boolean nativeMode;

    /**
     * 安装当天算新用户
     */
    public static boolean isNewUser() {
        try {
            Context context = Utils.getApp();
            long installTime = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // isToday checks the local calendar day, so an install at 23:59 stops counting as new
            // one minute later, at midnight.
            return DateUtils.isToday(installTime);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, the user counts as not new.
            return false;
        }
    }

    public static boolean isNativeMode() {
        return nativeMode;
    }
}
