/*
 * Supplies a persistent 16-character identifier, kept under key outer_id in the xmsdk_outer_id
 * preferences and created once from a random UUID when none is stored.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.Module;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.util.UUID;

public final class OuterIdHelper {

    private OuterIdHelper() {
        // Throwing also blocks creation through reflection.
        throw new RuntimeException(OuterIdHelper.class.getSimpleName() + " should not be instantiated");
    }

    public static Context getContext() {
        return Module.get(IBaiduModule.class).getApplicationContent();
    }
    /**
     * 返回本地保存的标识，没有时随机生成一个16位的标识并保存
     * @return 字符串
     */
    public static String getOuterId() {
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(getContext(), "xmsdk_outer_id");
        String outer_id = prefenceUtils.getString("outer_id");
        if (TextUtils.isEmpty(outer_id)) {
            // A UUID without dashes has 32 hex characters and the first 16 are kept, e.g.
            // 123e4567e89b12d3a456426614174000 becomes 123e4567e89b12d3.
            outer_id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefenceUtils.putString("outer_id", outer_id);
        }
        return outer_id;
    }

}
