/*
 * Detects phone shakes from accelerometer samples. On each detected shake it logs, reports an
 * event, vibrates and calls the current callback. A single static instance is created lazily.
 * setShakeEnabled keeps a reference count, so the sensor listener is registered on the first
 * enable and unregistered when the count returns to zero. The threshold, registration flag and
 * last shake time are static, while the previous sample and its time live on the instance.
 * setCallback and clearCallback do nothing until init has run.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.utils.DebugLog;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;

public class ShakeDetector {
    public static final int DEFAULT_THRESHOLD = 1500;
    private static final long DEBOUNCE_MS = 1500;
    private static final long MIN_SAMPLE_INTERVAL_MS = 100;
    private static final String STAT_KEY = StringCipher.decode("");
    private static ShakeDetector instance;
    /**
     * Number of outstanding enables; the sensor stays registered only while this is above zero.
     */
    private static int refCount;
    private static boolean registered;
    /**
     * Scaled speed a sample must reach to count as a shake; onSensorChanged shows how the speed is
     * scaled.
     */
    private static int threshold = 1500;
    /**
     * Time of the last accepted shake, used to ignore further shakes within 1500 ms.
     */
    private static long lastShakeTime;
    private ShakeCallback callback;
    private long lastSampleTime;
    private SensorEventListener listener;
    private SensorManager sensorManager;
    /**
     * Previous acceleration reading, starting at zero. The first sample cannot count, because
     * lastSampleTime is 0 and the elapsed time is therefore huge.
     */
    private float lastX = 0.0f;
    private float lastY = 0.0f;
    private float lastZ = 0.0f;
    private final Vibrator vibrator;

    private ShakeDetector(Context context) {
        initSensor(context);
        this.vibrator = (Vibrator) context.getSystemService(StringCipher.decode(""));
    }

    public static void setCallback(ShakeCallback shakeCallback) {
        ShakeDetector shakeDetector = instance;
        if (shakeDetector != null) {
            shakeDetector.callback = shakeCallback;
        }
    }

    public static void clearCallback() {
        ShakeDetector shakeDetector = instance;
        if (shakeDetector != null) {
            shakeDetector.callback = null;
        }
    }

    /**
     * Guarded by the static registered flag, so repeated calls do not unregister twice.
     */
    private void unregister() {
        SensorManager sensorManager;
        if (!registered || this.listener == null || (sensorManager = this.sensorManager) == null) {
            return;
        }
        registered = false;
        sensorManager.unregisterListener(this.listener);
    }

    /**
     * Calls are expected in pairs, each true matched by a false. A false while the count is zero
     * is ignored rather than driving the count negative.
     */
    public static void setShakeEnabled(boolean z) {
        if (instance == null) {
            init();
        }
        if (z) {
            if (refCount == 0) {
                instance.register();
            }
            refCount++;
            DebugLog.log(STAT_KEY, StringCipher.decode("") + refCount);
            return;
        }
        int i = refCount;
        if (i > 0) {
            int i2 = i - 1;
            refCount = i2;
            if (i2 == 0) {
                instance.unregister();
            }
            DebugLog.log(STAT_KEY, StringCipher.decode("") + refCount);
        }
    }

    /**
     * Non-positive values are ignored, keeping the previous threshold.
     */
    public static void setThreshold(int i) {
        if (i > 0) {
            threshold = i;
        }
    }

    private void register() {
        SensorManager sensorManager;
        if (registered || this.listener == null || (sensorManager = this.sensorManager) == null) {
            return;
        }
        registered = true;
        // Sensor type 1 is the accelerometer and rate 2 is SENSOR_DELAY_UI.
        sensorManager.registerListener(this.listener, sensorManager.getDefaultSensor(1), 2);
    }

    public static void init() {
        if (instance == null) {
            instance = new ShakeDetector(Utils.getApp());
        }
    }

    private void vibrate() {
        if (this.vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later, plays a three-step waveform of 75, 150 and 75 ms at amplitudes
            // 64, 255 and 64, without repeating. Older versions vibrate once for 300 ms.
            this.vibrator.vibrate(VibrationEffect.createWaveform(new long[]{75, 150, 75}, new int[]{64, 255, 64}, -1));
        } else {
            this.vibrator.vibrate(300L);
        }
    }

    private void initSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(StringCipher.decode(""));
        this.listener = new SensorEventListener() {
            @Override // android.hardware.SensorEventListener
            public void onAccuracyChanged(Sensor sensor, int i) {
            }

            @Override // android.hardware.SensorEventListener
            public void onSensorChanged(SensorEvent sensorEvent) {
                // Samples arriving less than 100 ms after the last accepted one are dropped before
                // the stored previous values are updated.
                long currentTimeMillis = System.currentTimeMillis();
                long j = currentTimeMillis - ShakeDetector.this.lastSampleTime;
                if (j < 100) {
                    return;
                }
                ShakeDetector.this.lastSampleTime = currentTimeMillis;
                float f = sensorEvent.values[0];
                float f2 = sensorEvent.values[1];
                float f3 = sensorEvent.values[2];
                float f4 = f - ShakeDetector.this.lastX;
                float f5 = f2 - ShakeDetector.this.lastY;
                float f6 = f3 - ShakeDetector.this.lastZ;
                ShakeDetector.this.lastX = f;
                ShakeDetector.this.lastY = f2;
                ShakeDetector.this.lastZ = f3;
                // Speed is the length of the change in acceleration divided by the elapsed ms,
                // times 10000. A change of (3, 4, 0) over 100 ms gives 5/100*10000 = 500, below
                // the default 1500, while a change of length 15 over 100 ms reaches exactly 1500.
                if ((Math.sqrt((f4 * f4) + (f5 * f5) + (f6 * f6)) / j) * 10000.0d >= ShakeDetector.threshold) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Debounce: a shake within 1500 ms of the previous accepted one is ignored,
                    // and lastShakeTime is updated only for accepted shakes.
                    if (currentTimeMillis2 - ShakeDetector.lastShakeTime < 1500) {
                        return;
                    }
                    DebugLog.log(StringCipher.decode(""), StringCipher.decode(""));
                    AdCoreHelper.report(StringCipher.decode(""), StringCipher.decode(""));
                    ShakeDetector.this.vibrate();
                    ShakeDetector.lastShakeTime = currentTimeMillis2;
                    if (ShakeDetector.this.callback != null) {
                        ShakeDetector.this.callback.onShake();
                    }
                }
            }
        };
    }
}
