/*
 * Finds the current process name, directly on Android 9 and later and otherwise by matching this
 * pid in the running process list. Returns null when no entry matches.
 */
package com.obraren.sceneadsdk.base.utils.device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class ProcessUtils {

    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                // Only the entry whose pid equals Process.myPid() is the calling process.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
