/*
 * Reads the channel string from the app's private SharedPreferences through the global Utils
 * application context, and returns null when nothing is stored under the key.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.zensaza.app.StringCipher;

/**
 * 网关下发的渠道号，保存在 SharedPreferences 中
 */
public class ChannelSource {

    private static final String SP_NAME = StringCipher.decrypt("");
    private static final String KEY_CHANNEL = StringCipher.decrypt("");

    public static String getChannel() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_CHANNEL, null);
    }
}
