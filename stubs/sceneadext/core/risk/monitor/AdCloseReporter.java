// Stand-in for the SceneAd risk-monitor SDK (sceneadext): logs the ad-close risk report instead of sending it.
package sceneadext.core.risk.monitor;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class AdCloseReporter {

    public AdCloseReporter(Context context) {
    }

    public void report(boolean a, Object b, boolean c, boolean gyroscopeChanged, boolean d, boolean e, Object f, Object g) {
        Log.i("AdCloseReporter", Arrays.asList(a, b, c, gyroscopeChanged, d, e, f, g).toString());
    }
}
