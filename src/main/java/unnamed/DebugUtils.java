/*
 * Debug helpers that build a yellow overlay TextView, an encoded string of device and session
 * fields, and flags read by name from static fields of DPDebugTools. The overlay is added only
 * while the draw-debug flag reads true. extras is a shared static map that is set from outside and
 * is not read in this file.
 */
package unnamed;

import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import com.bytedance.sdk.dp.proguard.cd.ac;
import com.bytedance.sdk.dp.proguard.cd.u2dd3;
import com.bytedance.sdk.dp.proguard.cd.u38c8;
import com.bytedance.sdk.dp.proguard.cd.u402;
import com.bytedance.sdk.dp.proguard.cd.ub8a;

import java.util.Map;

public class DebugUtils {

    public static Map<String, String> extras;

    /**
     * Returns null when parent is null or the draw-debug flag is off, so callers must check for
     * null before setting text.
     */
    public static TextView addDebugTextView(ViewGroup parent) {
        if (parent == null || !DebugFlags.isDrawDebugInfo()) return null;

        TextView tv = new TextView(parent.getContext());
        tv.setTextSize(20);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.YELLOW);
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = u38c8.ஊ(50.0F);
        parent.addView(tv, params);
        return tv;
    }

    /**
     * Collects four labelled lines (did, token, user_id, user_type), each ending in a newline, and
     * returns them only after encodeDebugInfo.
     */
    public static String buildDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("did:").append(u402.㻹()).append("\n");
        sb.append("token:").append(UserSession.getInstance().getToken()).append("\n");
        sb.append("user_id:").append(UserSession.getInstance().getUserId())
                .append("\n");
        sb.append("user_type:").append(UserSession.getInstance().getUserType())
                .append("\n");
        return encodeDebugInfo(sb.toString());
    }

    private static String encodeDebugInfo(String debugInfo) {
        String aesKey = u2dd3.䈽(u2dd3.ஊ());
        byte[] ret = ub8a.ஊ(debugInfo, aesKey);
        // The key string comes first, then the Base64 text of the bytes from ub8a. With
        // Base64.DEFAULT that text is broken into lines and ends with a newline.
        return aesKey + Base64.encodeToString(ret, Base64.DEFAULT);
    }

    public static void setExtras(Map<String, String> map) {
        extras = map;
    }

    /**
     * Each getter looks up a static field by name through ac and catches every Throwable. A
     * missing class or field, or a failed cast, therefore gives the default instead of an
     * exception.
     */
    public static class DebugFlags {

        public static boolean isApiEncrypt() {
            try {
                return (boolean) ac.㝜("com.bytedance.sdk.dp.DPDebugTools")
                        .ᖲ("sApiEncrypt").จ();
            } catch (Throwable ignored) {
            }
            // The default here is true, unlike the other three flags, so a failed lookup leaves
            // API encryption reported as on.
            return true;
        }

        public static String getHost() {
            try {
                return (String) ac.㝜("com.bytedance.sdk.dp.DPDebugTools")
                        .ᖲ("sHost").จ();
            } catch (Throwable ignored) {
            }
            // Gives null whenever the host field cannot be read.
            return null;
        }

        public static boolean isDrawDebugInfo() {
            try {
                return (boolean) ac.㝜("com.bytedance.sdk.dp.DPDebugTools")
                        .ᖲ("sDrawDebugInfo").จ();
            } catch (Throwable ignored) {
            }
            return false;
        }

        public static boolean isApplogPrint() {
            try {
                return (boolean) ac.㝜("com.bytedance.sdk.dp.DPDebugTools")
                        .ᖲ("sApplogPrint").จ();
            } catch (Throwable ignored) {
            }
            return false;
        }
    }
}
