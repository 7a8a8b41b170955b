/*
 * Holds two process-wide flags, network availability and app visibility. Setting either flag while
 * the other is already true notifies the ad core through AdCoreHelper.onStateChanged.
 */
package unnamed;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;

public class AdSessionState {
    private static boolean networkAvailable = false;
    private static boolean appVisible = false;

    
    /**
     * Clears both flags without notifying the ad core.
     */
    public static void reset() {
        networkAvailable = false;
        appVisible = false;
    }

    public static void setNetworkAvailable(boolean ava) {
        networkAvailable = ava;
        if (appVisible) {
            AdCoreHelper.onStateChanged(StringCipher.decode(""), StringCipher.decode(""));
        }
    }

    public static void setAppVisible(boolean visible) {
        appVisible = visible;
        if (networkAvailable) {
            AdCoreHelper.onStateChanged(StringCipher.decode(""), StringCipher.decode(""));
        }
    }
}
