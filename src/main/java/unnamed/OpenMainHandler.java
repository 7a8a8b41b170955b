/*
 * Reads a scene field from a JSON action payload and, when it equals the expected scene, starts
 * the main activity class supplied through AdCoreHelper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;

import org.json.JSONObject;

/**
 * 跳转到主界面，主界面类由外部提供
 *
 */

public class OpenMainHandler extends ActionHandler {

    @Override
    public boolean handle(Context context, String data) {
        boolean result = false;
        try {
            JSONObject jo = new JSONObject(data);
            String scene = jo.optString(StringCipher.decode(""));
            if (!TextUtils.isEmpty(scene)) {
                if (scene.equals(StringCipher.decode(""))) {
                    if (AdCoreHelper.getInstance() != null && AdCoreHelper.getInstance().getMainActivityClass() != null) {
                        Intent intent = new Intent(context, AdCoreHelper.getInstance().getMainActivityClass());
                        // A new-task flag is needed because the context passed in may not be an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    // The action counts as handled even when no main activity class is available.
                    result = true;
                }
            }
        } catch (Exception e) {

        }
        // Bad JSON, a missing scene or any other exception leaves the result false.
        return result;
    }
}
