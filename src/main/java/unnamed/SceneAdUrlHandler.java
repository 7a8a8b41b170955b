/*
 * Turns a JSON action into an Intent and starts an activity from it. The action must match an
 * expected value and carry a parameter object. Fields from that object are copied into Intent
 * extras with fixed defaults, a scene ad path is built from its scene id, app path and url, and
 * the target activity is chosen from the type and a home-jump field. It returns true only after
 * startActivity is reached; malformed JSON, a rejected action or any exception gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentHelper;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewActivity;
import com.obraren.sceneadsdk.adcore.web.CommonWebViewStyle1Activity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.statistics.AdPathUtils;

import org.json.JSONObject;

/**
 * Opens the web page or push detail page described by a JSON action.
 */
public class SceneAdUrlHandler extends ActionHandler {

    @Override
    public boolean handleUrl(Context context, String strJson) {
        try {

            // Malformed JSON throws JSONException, which the catch below turns into false.
            JSONObject jsonObject = new JSONObject(strJson);
            String action = jsonObject.optString(StringCipher.decode(""));
            JSONObject param = jsonObject.optJSONObject(StringCipher.decode(""));
            // Rejects a missing or empty action, an action that does not match, and a parameter
            // that is absent or not a JSON object.
            if (TextUtils.isEmpty(action) || !action.equals(StringCipher.decode("")) || param == null) {
                return false;
            }

            // optInt yields 0 when the field is missing, which sends the request down the
            // non-style-1 branch.
            int type = param.optInt(StringCipher.decode(""));
            // Each extra below copies a parameter field through optString, which gives an empty
            // string when missing, or through optBoolean with the default shown, so the target
            // always receives a value.
            Intent intent = new Intent();
            intent.putExtra(StringCipher.decode(""), type);
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            // Kept in a local because the same url also feeds the ad path and the pass-through
            // extra.
            String url = param.optString(StringCipher.decode(""));
            intent.putExtra(StringCipher.decode(""), url);
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), true));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), false));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), false));
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), false));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), false));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), false));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), true));
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), false));
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), true));
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode(""), true));

            String sceneId = param.optString(StringCipher.decode(""));
            String appPath = param.optString(StringCipher.decode(""));
            intent.putExtra(StringCipher.decode(""), sceneId);
            intent.putExtra(StringCipher.decode(""), appPath);


            //组装新的广告数据模型
            SceneAdPath scenePath = new SceneAdPath(sceneId, appPath);
            // Combines the url with the scene id and app path into one path string, which travels
            // as a single extra.
            String oldPath = AdPathUtils.buildAdPath(url, scenePath);
            intent.putExtra(StringCipher.decode(""), oldPath);

            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context without this flag throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With no default given, optBoolean yields false when the field is missing.
            intent.putExtra(StringCipher.decode(""), param.optBoolean(StringCipher.decode("")));
            LaunchIntentHelper.putParams(intent, param);

            //透传数据
            LaunchIntentHelper.putExtra(intent, StringCipher.decode(""), url);

            //append default params
            if (type == 1) {
                // Type 1 opens the style-1 web page and fixes two extras to false.
                intent.setClass(context, CommonWebViewStyle1Activity.class);
                intent.putExtra(StringCipher.decode(""), false);
                intent.putExtra(StringCipher.decode(""), false);
            } else {
                // A home-jump value equal to the expected one opens the push detail activity
                // supplied by IJPushService and adds one more parameter string; any other value,
                // including a missing one, opens CommonWebViewActivity.
                String homeJump = param.optString(StringCipher.decode(""));
                if (StringCipher.decode("").equals(homeJump)) {
                    intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
                    intent.setClass(context, ModuleService.getService(IJPushService.class).getDetailActivity());
                } else {
                    intent.setClass(context, CommonWebViewActivity.class);
                }
            }

            // A failure here, such as no matching activity, is caught below and yields false.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // After logging, control falls through to return false.
            e.printStackTrace();
        }

        return false;
    }
}
