// Stand-in for the youbale step counter SDK: whether counting needs the activity-recognition permission (Android 10+).
package com.youbale.stepcounter.utils;

import android.os.Build;

public class StepHelper {

    public static boolean isNeedCheckPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
