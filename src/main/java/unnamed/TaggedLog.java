/*
 * Wraps android.util.Log and puts TAG_PREFIX in front of every tag through tagFor; error simply
 * forwards to e.
 */
package unnamed;

import android.util.Log;

public class TaggedLog {
    private static final String TAG_PREFIX = "SecurityComp10105310: ";

    /**
     * Unlike v, i, w and e, this writes nothing, because its body is empty.
     */
    public static void d(String tag, String msg) {
    }

    private static String tagFor(String tag) {
        return TAG_PREFIX + tag;
    }

    public static void v(String tag, String msg) {
        Log.v(tagFor(tag), msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tagFor(tag), msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tagFor(tag), msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tagFor(tag), msg, e);
    }

    public static void w(String tag, String msg) {
        Log.w(tagFor(tag), msg);
    }

    /**
     * 调试信息，与 d 一样不输出
     */
    public static void quietLog(String tag, String msg) {
        d(tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
