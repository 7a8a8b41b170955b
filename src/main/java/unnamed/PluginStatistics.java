/*
 * Builds JSON payloads about the plugin environment and sends each one as an event through
 * StatisticsManager. Every public method follows the same steps: create a JSONObject, put the
 * PluginEnv version (or a record id) and the Android SDK level, add fixed or caller-supplied
 * values, then make one onEvent call. Keys, fixed values, separators and event names all come from
 * StringCipher.decode. The methods are static and share no state, so they can be called in any
 * order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginStatistics {

    /**
     * Each list is flattened by listToString, and both results go into one value joined by decoded
     * fixed text; null or empty lists add nothing.
     */
    public static void reportPairedLists(Context context, List<String> failChannelList, List<String> adRequestFailChannelList) {
        String failReason = listToString(failChannelList);
        String adRequestFailReason = listToString(adRequestFailChannelList);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""),
                    StringCipher.decode("") + failReason + StringCipher.decode("") + adRequestFailReason);
        } catch (JSONException e) {
            // The exception is only printed; entries already put stay in the object and the event
            // below is still sent.
            e.printStackTrace();
        }

        // The event is sent whether or not the puts succeeded.
        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

    private static String listToString(List<String> list) {
        // For example, ["a", "b"] becomes "[a, b]"; null or empty becomes "".
        return list != null && list.size() > 0 ? Arrays.toString(list.toArray(new String[0])) : "";
    }

    /**
     * reportStringWithId puts the same four entries, in the same order and with the same decode
     * arguments.
     */
    public static void reportWithString(Context context, String xmAppId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), PluginEnv.getDetail());
            jsonObject.put(StringCipher.decode(""), xmAppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

    /**
     * Uses recordId where the other methods use the plugin version.
     */
    public static void reportStateMap(Context context, int recordId, Map<String, Boolean> stateMap) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(recordId));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));

            // The map becomes a JSON object and is stored as its string form, so {x=true} is sent
            // as the text {"x":true} rather than as a nested object.
            jsonObject.put(StringCipher.decode(""), new JSONObject(stateMap).toString());
            jsonObject.put(StringCipher.decode(""), PluginEnv.getDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);

    }

    /**
     * Sends the version, the SDK level and two fixed decoded values; reportBasicPlain below sends
     * only one fixed value.
     */
    public static void reportBasic(Context context){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

    public static void reportBasicPlain(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

    public static void reportStringWithId(Context context, String xmAppId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), PluginEnv.getDetail());
            jsonObject.put(StringCipher.decode(""), xmAppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

    /**
     * strings must be non-null, because the loop iterates it before any check.
     */
    public static void reportListWithFlag(Context context, List<String> strings, boolean isPlugin) {
        StringBuilder failChannelsBuilder = new StringBuilder();

        String failedStr;

        for (String channelName : strings) {
            // A decoded separator follows every name, including the last, so ["a", "b"] gives a,
            // separator, b, separator.
            failChannelsBuilder.append(channelName).append(StringCipher.decode(""));
        }

        // failedStr is non-empty only when isPlugin is false and at least one name was given; in
        // every other case an empty string is sent.
        if (!isPlugin) {
            if (strings.size() > 0) {
                failedStr = StringCipher.decode("");
            } else {
                failedStr = "";
            }

        } else {
            failedStr = "";
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), failChannelsBuilder.toString());
            jsonObject.put(StringCipher.decode(""), failedStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

    /**
     * Like reportBasic, with xmAppId added as a fifth entry.
     */
    public static void reportStringSimple(Context context, String xmAppId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), xmAppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);

    }

    /**
     * beans must be non-null; the loop reads it without a check.
     */
    public static void reportPluginUrls(Context context, List<PluginListBean> beans) {

        StringBuilder pluginUrls = new StringBuilder();

        for (PluginListBean bean : beans) {
            String url = bean.getUrl();

            // Each URL is followed by the decoded separator; a null URL is appended as the text
            // "null" by StringBuilder.
            pluginUrls.append(url).append(StringCipher.decode(""));
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), pluginUrls.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

    /**
     * Sends three fixed decoded values after the version and SDK level.
     */
    public static void reportBasicExtended(Context context) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

    /**
     * Collects the URLs as reportPluginUrls does, but puts them under one key behind a decoded
     * prefix, without the two fixed entries.
     */
    public static void reportPluginUrlsPrefixed(Context context, List<PluginListBean> beans) {
        StringBuilder pluginUrls = new StringBuilder();
        for (PluginListBean bean : beans) {
            String url = bean.getUrl();
            pluginUrls.append(url).append(StringCipher.decode(""));
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), String.valueOf(PluginEnv.getVersion()));
            jsonObject.put(StringCipher.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode("") + pluginUrls.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getInstance(context).onEvent(StringCipher.decode(""), jsonObject);
    }

}
