/*
 * Sends a custom log as a DART-type crash report on the crash task handler's thread, then tells an
 * optional callback whether sending succeeded. The timestamp is taken on the caller's thread; the
 * entity is built from it, assembled, merged with the two optional string maps under "custom" and
 * "custom_long", and passed to the uploader with the same time. Every failure is swallowed.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.apm.insight.CrashType;
import com.apm.insight.entity.ub8a;

import java.util.Map;

import org.json.JSONObject;

/**
 * APM崩溃上报工具类
 * 用于上报Dart层捕获的异常日志
 */
public class CrashReportHelper {
    public static void reportCustomData(
            final String logContent,
            @Nullable final Map<? extends String, ? extends String> customLog,
            @Nullable final Map<String, String> customLongLog,
            @Nullable final com.apm.insight.u38c8 callback) {
        // Taken before posting, so the report keeps the call time even when the handler runs the
        // task later.
        final long currentTime = System.currentTimeMillis();
        try {
            // If post itself throws, the outer catch swallows it and the callback is never called.
            CrashTaskHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Stays false if any step below throws.
                    boolean success = false;
                    try {
                        Context context = com.apm.insight.u1cf5.ᳵ();
                        ub8a entity = com.apm.insight.entity.ub8a.㝜(currentTime, context, logContent);
                        ub8a assembledEntity = CrashAssembler.getInstance().assemble(CrashType.DART, entity);
                        if (customLog != null) {
                            org.json.JSONObject optJSONObject = assembledEntity.ᮘ().optJSONObject("custom");
                            // When the assembled data has no "custom" object yet, a new empty one
                            // is filled instead.
                            if (optJSONObject == null) {
                                optJSONObject = new org.json.JSONObject();
                            }
                            ub8a.䋱(optJSONObject, customLog);
                            entity.㻹("custom", optJSONObject);
                        }
                        if (customLongLog != null) {
                            org.json.JSONObject optJSONObject2 = assembledEntity.ᮘ().optJSONObject("custom_long");
                            // Same fallback as for "custom", applied to "custom_long".
                            if (optJSONObject2 == null) {
                                optJSONObject2 = new org.json.JSONObject();
                            }
                            ub8a.䋱(optJSONObject2, customLongLog);
                            entity.㻹("custom_long", optJSONObject2);
                        }
                        success = com.apm.insight.k.u3d19.ஊ().㴙(currentTime, assembledEntity.ᮘ());
                    } catch (Throwable ignored) {
                    }
                    // The callback runs even after a failure, receiving false, and any exception
                    // it throws is swallowed.
                    com.apm.insight.u38c8 listener = callback;
                    if (listener != null) {
                        try {
                            listener.a(success);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }
}
