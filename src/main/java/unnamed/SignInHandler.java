/*
 * Reads an action string as JSON. When its type field matches the sign-in action, it opens the
 * support service's sign-in dialog with the nested parameters and an ad path built from two of
 * their fields. It returns true only in that case.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import org.json.JSONObject;

public class SignInHandler extends ActionHandler {
    @Override
    public boolean handle(Context context, String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // An empty or absent type field means the action is not handled.
            if (TextUtils.isEmpty(jSONObject.optString(StringCipher.decode("")))) {
                return false;
            }
            if (jSONObject.optString(StringCipher.decode("")).equals(StringCipher.decode(""))) {
                JSONObject optJSONObject = jSONObject.optJSONObject(StringCipher.decode(""));
                if (optJSONObject == null) {
                    return false;
                }
                String jSONObject2 = optJSONObject.toString();
                String optString = optJSONObject.optString(StringCipher.decode(""));
                ModuleService.getService(ISupportService.class).showSignInDialog(jSONObject2, new SceneAdPath(optString, optJSONObject.optString(StringCipher.decode(""))));
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
