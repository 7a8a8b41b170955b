/*
 * Helpers for the statistics pipeline. createStat builds a cached event record, buildReportJson
 * turns a batch of such records into one upload payload, and parseStringList reads a list of
 * strings from a response. newHandler gives callers a Handler backed by a newly started background
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    @Nullable
    public static JSONObject buildReportJson(List<Stat> list, long batchId) {
        // All items in one call share a single report session id and timestamp. Each item's
        // content gains that id, the batch id and the stat's own session id.
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        try {
            long currentTimeMillis = TimeCompat.currentTimeMillis();
            String reportSessionId = SceneUtil.newSessionId();
            for (Stat stat : list) {
                JSONObject item = new JSONObject();
                item.put(StringCipher.decode(""), stat.eventName);
                item.put(StringCipher.decode(""), stat.sessionId);
                JSONObject content;
                // createStat stores an empty string for absent content, which is turned into an
                // empty object here.
                if (TextUtils.isEmpty(stat.content)) {
                    content = new JSONObject();
                } else {
                    content = new JSONObject(stat.content);
                }
                content.put(StringCipher.decode(""), reportSessionId);
                content.put(StringCipher.decode(""), batchId);
                content.put(StringCipher.decode(""), stat.sessionId);
                item.put(StringCipher.decode(""), content);
                // age of the cached stat at report time
                item.put(StringCipher.decode(""), currentTimeMillis - stat.statCacheTime);
                jSONArray.put(item);
            }
            // Stored only after the whole loop completes. A JSONException on any stat skips this
            // put, so the method returns null and no partial batch is reported. An empty list
            // still yields an object holding an empty array.
            jSONObject.put(StringCipher.decode(""), jSONArray);
        } catch (JSONException e) {
            logError(StringCipher.decode("") + e);
        }
        if (jSONObject.has(StringCipher.decode(""))) {
            return jSONObject;
        }
        return null;
    }

    public static void logError(String str) {
    }

    @NonNull
    public static Handler newHandler(@NonNull String str) {
        return newHandler(str, null);
    }

    @Nullable
    public static List<String> parseStringList(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // Returns null for a null object or a missing or empty array. Otherwise it returns one
        // string per element, taken from a field of each element object.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decode(""));
        if (optJSONArray != null && optJSONArray.length() != 0) {
            List<String> arrayList = new ArrayList<>(optJSONArray.length());
            for (int i = 0; i < optJSONArray.length(); i++) {
                arrayList.add(optJSONArray.optJSONObject(i).optString(StringCipher.decode("")));
            }
            return arrayList;
        }
        return null;
    }

    @NonNull
    public static Stat createStat(String str, JSONObject jSONObject) {
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = str;
        stat.content = jSONObject == null ? "" : jSONObject.toString();
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    @NonNull
    public static Handler newHandler(@NonNull String str, @Nullable Handler.Callback callback) {
        HandlerThread handlerThread = new HandlerThread(str);
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), callback);
    }
}
