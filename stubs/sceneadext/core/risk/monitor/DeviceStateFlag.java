// Stand-in for the SceneAd risk-monitor SDK (sceneadext): keeps a device-state flag in preferences.
package sceneadext.core.risk.monitor;

import android.content.Context;

public class DeviceStateFlag {

    private final Context context;

    public DeviceStateFlag(Context context) {
        this.context = context;
    }

    public void setFlag(boolean flag) {
        context.getSharedPreferences("sceneadext_risk_monitor", Context.MODE_PRIVATE)
                .edit().putBoolean("device_state_flag", flag).apply();
    }
}
