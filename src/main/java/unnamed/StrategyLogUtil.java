/*
 * Logs at info level as "method: msg" under the given tag.
 */
package unnamed;

import android.util.Log;

public class StrategyLogUtil {
    public static void log(String tag, String method, String msg) {
        Log.i(tag, method + ": " + msg);
    }
}
