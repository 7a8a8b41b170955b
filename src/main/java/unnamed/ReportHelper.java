/*
 * Sends status, flag, count and timing events to AdCoreHelper.trackEvent as JSON strings, mostly
 * gated by a static enabled flag. setEnabled also runs the registered Initializer. reportStart
 * marks that a start was sent, and reportProgress sends timing only after such a mark.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;

public class ReportHelper {
    private static boolean enabled;
    private static Initializer initializer;

    /**
     * Set only by reportStart while enabled and never cleared here, so once set it stays true for
     * the life of the process.
     */
    private static boolean hasReported;

    /**
     * Sends without checking enabled, unlike reportStatusIfEnabled.
     */
    public static void reportStatus(boolean open, int type) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringCipher.decode(""), open);
            jo.put(StringCipher.decode(""), type);
            AdCoreHelper.trackEvent(StringCipher.decode(""), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportStatusIfEnabled(boolean open, int type) {
        if (enabled) {
            reportStatus(open, type);
        }
    }

    private static void reportFlags(boolean first, boolean second) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringCipher.decode(""), first);
            jo.put(StringCipher.decode(""), second);
            AdCoreHelper.trackEvent(StringCipher.decode(""), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportFlagsIfEnabled(boolean first, boolean second) {
        if (enabled) {
            reportFlags(first, second);
        }
    }

    private static void reportCount(int count) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringCipher.decode(""), count);
            AdCoreHelper.trackEvent(StringCipher.decode(""), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The registered initializer runs on every call, whether the flag is being set to true or
     * false.
     */
    public static void setEnabled(boolean enabled) {
        ReportHelper.enabled = enabled;
        if (initializer != null) {
            initializer.init();
        }
    }

    /**
     * Unlike setEnabled, this does not run the initializer.
     */
    public static void disable() {
        ReportHelper.enabled = false;
    }

    public static void reportStart(float count) {
        if (enabled) {
            hasReported = true;
            // The float is truncated toward zero, so 2.9 is sent as 2.
            reportCount((int) count);
        }
    }

    private static void reportTiming(int timing, long elapse) {
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringCipher.decode(""), timing);
            jo.put(StringCipher.decode(""), elapse);
            AdCoreHelper.trackEvent(StringCipher.decode(""), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new registration replaces the old one and runs only on the next setEnabled call.
     */
    public static void setInitializer(Initializer initializer) {
        ReportHelper.initializer = initializer;
    }

    public static void reportProgress(float count, long elapse) {
        if (enabled) {
            // Timing is sent only when a reportStart was earlier made while enabled.
            if (hasReported) {
                reportTiming((int) count, elapse);
            }
        }
    }

    public interface Initializer {
        void init();
    }
}
