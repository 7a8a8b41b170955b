/*
 * Always builds a new AdPluginImpl from the context, plugin list bean and string, with no caching
 * or type switch.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

public class AdPluginFactory {
    public static AdPlugin create(Context context, PluginListBean bean, @NonNull String str) {
        return new AdPluginImpl(context, bean, str);
    }
}
