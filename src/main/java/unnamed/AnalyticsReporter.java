/*
 * Sends analytics events through the Sensors Data SDK, either directly with
 * SensorsDataAPI.sharedInstance().track or through SensorsDataHelper.trackEvent2, each as a
 * JSONObject of properties. The static fields carry state between calls. recordStartTime sets the
 * start that trackDuration measures from. trackInterval and trackToggle share lastTime, so each
 * reports the seconds since whichever of them ran last. timedEvents pairs a start call with a
 * later reporting call for the same name. A JSONException is printed and that event is dropped.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zensaza.app.StringCipher;
import com.obraren.tool.statistics.SensorsDataHelper;
import com.obraren.tool.utils.Logger;
import com.obraren.tool.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    /**
     * Millisecond timestamp set only by recordStartTime; it stays 0 until then, so trackDuration
     * measures from the epoch.
     */
    private static long startTime;
    /**
     * Wall-clock time of the last trackInterval or trackToggle call; 0 means neither has run yet.
     */
    private static long lastTime;
    /**
     * Start timestamps keyed by event name; an entry is removed once its elapsed time has been
     * reported.
     */
    private static Map<String,Long> timedEvents = new HashMap<>();
    /**
     * Field initializers run before the static block, so this reads the stored value (default
     * true) before the block below writes false.
     */
    private static boolean firstRun=SpUtils.getBoolean(StringCipher.decode(""),true);

    static {
        SpUtils.putBoolean(StringCipher.decode(""),false);
    }

    /**
     * Builds two fixed properties, both arguments and SessionInfo.current(), and sends them
     * straight to the SDK.
     */
    public static void trackEvent(String event1,String event2){
        JSONObject propertyJson = new JSONObject();
        try{
            propertyJson.put(StringCipher.decode(""),StringCipher.decode(""));
            propertyJson.put(StringCipher.decode(""),StringCipher.decode(""));
            propertyJson.put(StringCipher.decode(""),event1);
            propertyJson.put(StringCipher.decode(""),SessionInfo.current());
            propertyJson.put(StringCipher.decode(""),event2);
            SensorsDataAPI.sharedInstance().track(StringCipher.decode(""),propertyJson);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public static void recordStartTime(){
        startTime=System.currentTimeMillis();
    }

    /**
     * Does not reset startTime, so repeated calls all measure from the same recordStartTime. The
     * elapsed time is computed separately for the log and for the property, so the two may differ
     * by a few milliseconds.
     */
    public static void trackDuration(String event1,String event2){
        Logger.debug(StringCipher.decode(""),event1 + StringCipher.decode("") + event2 +
                StringCipher.decode("") + (System.currentTimeMillis()-startTime)+ StringCipher.decode(""));
        JSONObject propertyJson = new JSONObject();
        try{
            propertyJson.put(StringCipher.decode(""),event1);
            propertyJson.put(StringCipher.decode(""),event2);
            propertyJson.put(StringCipher.decode(""),System.currentTimeMillis()-startTime);
            SensorsDataHelper.trackEvent2(StringCipher.decode(""),propertyJson);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public static void trackInterval(String classname){
        JSONObject object = new JSONObject();
        try{
            // seconds since the previous interval or toggle event
            long startTime=0;
            // Example: lastTime 10,000 ms and now 12,500 ms gives 2 seconds, because integer
            // division truncates. The very first call reports 0.
            if(lastTime>0){
                startTime=(System.currentTimeMillis()-lastTime)/1000;
            }
            lastTime=System.currentTimeMillis();
            object.put(StringCipher.decode(""),classname);
            object.put(StringCipher.decode(""),startTime);
            SensorsDataHelper.trackEvent2(StringCipher.decode(""),object);
            Logger.debug(StringCipher.decode(""),object.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public static void trackCustomEvent(String event1,String event2,String event3){
        JSONObject propertyJson = new JSONObject();
        try{
            propertyJson.put(StringCipher.decode(""),event1);
            propertyJson.put(StringCipher.decode(""),event2);
            propertyJson.put(StringCipher.decode(""),event3);
            propertyJson.put(StringCipher.decode(""),SessionInfo.current());
            SensorsDataAPI.sharedInstance().track(StringCipher.decode(""),propertyJson);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same lastTime as trackInterval, so alternating the two methods reports the gap
     * between any two consecutive calls.
     */
    public static void trackToggle(String toggle,boolean on){
        JSONObject object = new JSONObject();
        try{
            long startTime=0;
            if(lastTime>0){
                startTime=(System.currentTimeMillis()-lastTime)/1000;
            }
            lastTime=System.currentTimeMillis();
            object.put(StringCipher.decode(""),toggle);
            object.put(StringCipher.decode(""),on);
            object.put(StringCipher.decode(""),startTime);
            SensorsDataHelper.trackEvent2(StringCipher.decode(""),object);
            Logger.debug(StringCipher.decode(""),object.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Increments a stored launch count, then reads it back for the event. For example, a stored 4
     * is written as 5 before the properties are built.
     */
    public static void trackLaunch(){
        int launchCount = SpUtils.getInt(StringCipher.decode(""),0);
        SpUtils.putInt(StringCipher.decode(""),launchCount+1);
        JSONObject propertyJson = new JSONObject();
        try{
            propertyJson.put(StringCipher.decode(""),SpUtils.getInt(StringCipher.decode(""),0));
            propertyJson.put(StringCipher.decode(""),AdPolicy.getStatus());
            SensorsDataAPI.sharedInstance().
                    track(StringCipher.decode(""),propertyJson);
            Logger.info(StringCipher.decode(""),StringCipher.decode("")+SpUtils.getInt(StringCipher.decode(""),0)+StringCipher.decode("")+AdPolicy.getStatus());
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    public static void trackTimedEvent(String eventName,long delay){
        // first call starts the timer, second call reports the elapsed time
        if (timedEvents.containsKey(eventName)){
            // Example: started at 1,000 ms, now 6,000 ms and delay 2,000 gives 3,000. A delay
            // longer than the elapsed time yields a negative value.
            long time = System.currentTimeMillis()-timedEvents.get(eventName)-delay;
            JSONObject propertyJson = new JSONObject();
            try {
                propertyJson.put(StringCipher.decode(""),eventName);
                propertyJson.put(StringCipher.decode(""),time);
                propertyJson.put(StringCipher.decode(""),firstRun);
                SensorsDataAPI.sharedInstance().track(StringCipher.decode(""),propertyJson);
                Logger.info(StringCipher.decode(""),eventName+StringCipher.decode("")+time+StringCipher.decode(""));
                // Removal happens only after the event is sent, so a JSONException leaves the
                // start in place and the next call reports against it again.
                timedEvents.remove(eventName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            timedEvents.put(eventName,System.currentTimeMillis());
        }
    }

    /**
     * Same start-then-report pairing as trackTimedEvent, with nothing subtracted from the elapsed
     * time.
     */
    public static void toggleTimedEvent(String eventName){
        trackTimedEvent(eventName,0);
    }
}
