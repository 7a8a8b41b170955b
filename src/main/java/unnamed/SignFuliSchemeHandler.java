/*
 * Handles a scheme payload given as JSON text. When its action matches, it builds an Intent from
 * the params object and passes it to ISupportService.openSignFuliActivity. It returns true only
 * when that call is made; any other action, or any exception such as unparsable JSON, gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import org.json.JSONObject;

public class SignFuliSchemeHandler extends ActionHandler {

    @Override
    public boolean handleUrl(Context context, String schemeUrl) {
        try {
            JSONObject jsonObject = new JSONObject(schemeUrl);
            String action = jsonObject.optString(StringCipher.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringCipher.decode(""))) {
                JSONObject params = jsonObject.optJSONObject(StringCipher.decode(""));

                // With no params object, guestId stays null and the path gets no entrance or
                // source.
                String guestId = null;
                SceneAdPath path = new SceneAdPath();
                if (null != params) {
                    guestId = params.optString(StringCipher.decode(""));
                    String posId = params.optString(StringCipher.decode(""));
                    path.setActivityEntrance(guestId);
                    path.setActivitySource(posId);
                    // guestId is read a second time after the entrance is set, and this second
                    // value is the one that goes into the intent.
                    guestId = params.optString(StringCipher.decode(""));
                }

                Intent intent = new Intent();
                intent.putExtra(StringCipher.decode(""), guestId);
                intent.putExtra(StringCipher.decode(""), path);

                // params may be null here when the payload had no params object.
                com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentHelper.putParams(intent, params);

                com.obraren.sceneadsdk.adcore.core.launch.LaunchIntentHelper.putExtra(intent, StringCipher.decode(""), null);

                ModuleService.getService(ISupportService.class).openSignFuliActivity(context, intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
