/*
 * Action handler that parses its string argument as JSON, reads one field, and opens the withdraw
 * screen through the support service when that field holds one expected value; it returns true
 * only in that case.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import org.json.JSONObject;

public class WithdrawRouteHandler extends ActionHandler {

    @Override
    public boolean handle(Context context, String uriStr) {
        // Any failure, such as malformed JSON or a throwing service call, is printed and leads to
        // the false return below.
        try {
            JSONObject jsonObject = new JSONObject(uriStr);
            String type = jsonObject.optString(StringCipher.decode(""));
            // optString gives an empty string for a missing field, so the emptiness check rejects
            // absent types before the comparison.
            if (!TextUtils.isEmpty(type) && type.equals(StringCipher.decode(""))) {
                ModuleService.getService(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
