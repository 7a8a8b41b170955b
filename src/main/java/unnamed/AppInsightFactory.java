/*
 * Builds an InsightMonitor for the given Context with an anonymous u13b5. Its device id and
 * parameter map are read from AppLog each time they are requested, and its other four callbacks
 * return null or zero.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.u13b5;
import com.bytedance.applog.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppInsightFactory {

    public static InsightMonitor create(Context context) {
        return new InsightMonitor(context, new u13b5() {
            @Override
            public String getDeviceId() {
                return AppLog.getDid();
            }

            @Override
            public Map<String, Object> ஊ() {
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_unique_id", AppLog.getUserUniqueID());
                params.put("ab_sdk_version", AppLog.getAbSdkVersion());
                return params;
            }

            @Override
            public String getSessionId() {
                return null;
            }

            @Override
            public Map<String, Integer> Ꮅ() {
                return null;
            }

            @Override
            public long getUserId() {
                return 0;
            }

            @Override
            public List<String> 㝜() {
                return null;
            }
        });
    }

}
