/*
 * Tracks two static flags and sends a report through AdCoreHelper when a setter runs while the
 * other flag is already true. Whichever of setVisible or setInitialized is called second therefore
 * triggers the report, and reset clears both flags so the sequence can start again.
 */
package unnamed;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;

public class AdLogGate {

    private static boolean visible = false;
    private static boolean initialized = false;

    public static void reset() {
        visible = false;
        initialized = false;
    }

    public static void setVisible(boolean visible) {
        AdLogGate.visible = visible;
        // Reports whenever initialized is set, even if the new visibility is false.
        if (initialized) {
            AdCoreHelper.report(
                    StringCipher.decode(""),
                    StringCipher.decode("")
            );
        }
    }

    public static void setInitialized(boolean initialized) {
        AdLogGate.initialized = initialized;
        // Reports whenever visible is set, even if the new initialized value is false.
        if (visible) {
            AdCoreHelper.report(
                    StringCipher.decode(""),
                    StringCipher.decode("")
            );
        }
    }
}
