// Stand-in for the lucky SDK's Sensors Analytics helper: a funnel step is kept as an event.
package xm.lucky.luckysdk.common;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckySdkSensorDataUtils {

    public static void sensorNewOneFunnel(String step) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("step", step);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("lucky_sdk_new_one_funnel", properties);
    }
}
