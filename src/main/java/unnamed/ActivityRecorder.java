/*
 * Keeps the class names of the ten most recently destroyed activities, newest first, in a static
 * list guarded by the class lock.
 */
package unnamed;

import android.app.Activity;

import java.util.LinkedList;

/**
 * 记录最近销毁的页面
 */
public class ActivityRecorder {

    private static final int MAX_SIZE = 10;
    private static final LinkedList<String> destroyed = new LinkedList<>();

    public static synchronized void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        destroyed.addFirst(activity.getClass().getName());
        // Adding an eleventh name drops the oldest one at the tail, so the size never exceeds
        // MAX_SIZE.
        if (destroyed.size() > MAX_SIZE) {
            destroyed.removeLast();
        }
    }
}
