// Stand-in for the SceneAd risk-monitor SDK (sceneadext): turns gyroscope events into angle changes.
package sceneadext.core.risk.monitor;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

public class GyroscopeMonitor implements SensorEventListener {

    public WeakReference<Context> contextReference;
    public SensorManager sensorManager;
    private final GyroscopeListener listener;

    private GyroscopeMonitor(Context context, GyroscopeListener listener) {
        this.contextReference = new WeakReference<>(context);
        this.listener = listener;
    }

    public static GyroscopeMonitor create(Context context, GyroscopeListener listener) {
        return new GyroscopeMonitor(context, listener);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null && event.values != null && event.values.length >= 3) {
            listener.onAngleXChanged((int) Math.toDegrees(event.values[0]),
                    (int) Math.toDegrees(event.values[1]), (int) Math.toDegrees(event.values[2]));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
