/*
 * Looks up the package of the top activity in the first running task, returning null when the task
 * list or its top activity is unavailable.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class ProcessHelper {

    /**
     * 取前台任务栈顶的包名，取不到返回null
     */
    public static String getTopPackage(Context context) {
        // Any exception, such as a null service, is printed and turned into a null result.
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName top = tasks.get(0).topActivity;
                return top == null ? null : top.getPackageName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
