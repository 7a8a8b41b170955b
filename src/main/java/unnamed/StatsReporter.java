/*
 * Static facade that forwards each reporting or query call unchanged to the EventDispatcher
 * singleton and adds no logic of its own.
 */
package unnamed;

import java.util.List;

public class StatsReporter {

    public static void reportEvent(String event, String action, String subAction, int value, String extra) {
        EventDispatcher.getInstance().dispatchResult(event, action, subAction, value, extra);

    }

    public static int queryStatus(String pkg, String scene, String ver, boolean flag, boolean isCached) {
        // The dispatcher's int result is returned as is.
        return EventDispatcher.getInstance().tryHandle(pkg, scene, ver, flag, isCached);
    }

    public static void reportBatch(int total, int success, int failed, List<String> list) {
        EventDispatcher.getInstance().dispatchProgress(total, success, failed, list);
    }

    public static void reportError(String event, String action, String subAction) {
        EventDispatcher.getInstance().dispatchEvent(event, action, subAction);

    }
}
