/*
 * Handles one JSON-encoded call: it parses the event name and a nested method object, accepts only
 * one event name, and then calls a static method looked up by reflection with the Activity and two
 * strings from the nested object. Without an Activity context it logs and reports a statistics
 * event instead. It returns true when it handled the call in either way, and false when it
 * rejected or failed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反射调用的处理方法
 *
 */
public class ReflectiveCallHandler extends ActionHandler {

    @Override
    public boolean handleCall(Context context, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String eventName = jsonObject.optString(StringCipher.noEncode(""));
            JSONObject methodJson = jsonObject.optJSONObject(StringCipher.noEncode(""));


            // An empty or different event name returns false at once, before any logging,
            // reporting or reflection.
            if (TextUtils.isEmpty(eventName) || !eventName.equals(StringCipher.noEncode(""))) {
                return false;
            }


            // 需要 Activity 才能调用，否则记录日志并上报事件
            if (!(context instanceof Activity)) {
                String tips = StringCipher.noEncode("");
                LogUtils.loge(null, tips);

                JSONObject stateJson = new JSONObject();
                try {
                    stateJson.put(StringCipher.noEncode(""), StringCipher.noEncode(""));
                    stateJson.put(StringCipher.noEncode(""), tips);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                StatisticsManager.getInstance(context).sendEvent(StringCipher.noEncode(""), stateJson);
                // Returns true even though nothing was invoked, because the call was consumed by
                // reporting it.
                return true;
            }

            // If the nested object was absent, optJSONObject gave null and this line throws, and
            // the catch below turns that into false.
            String action = methodJson.optString(StringCipher.noEncode(""));
            String partnerTag = methodJson.optString(StringCipher.noEncode(""));

            Class<?> controller = Class.forName(StringCipher.noEncode(""));
            // The target must be declared on that exact class with parameters (Activity, String,
            // String); a different signature throws NoSuchMethodException.
            Method adFormHelperMethod = controller.getDeclaredMethod(StringCipher.noEncode(""), Activity.class, String.class, String.class);
            adFormHelperMethod.setAccessible(true);
            // The null receiver means the target must be static.
            adFormHelperMethod.invoke(null, (Activity) context, action, partnerTag);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            // Every exception ends in false; only a missing class adds a log line.
            if (exception instanceof ClassNotFoundException) {
                LogUtils.loge(null, StringCipher.noEncode(""));
            }
        }

        return false;
    }
}
