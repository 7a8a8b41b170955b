// Stand-in for the youbale step counter SDK: listens to the step counter sensor through SensorManager.
package com.youbale.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.youbale.stepcounter.bean.StepEvent;
import com.youbale.stepcounter.utils.StepUtils;

import java.util.Calendar;

public class StepCounterHelper {

    private static SensorEventListener sensorListener;

    public interface OnStepCounterListener {
        void onInit(boolean isSuccess);

        void onStepChange(SensorEvent event);

        void onStepChange(StepEvent event);
    }

    public static void startStepCount(Context context, final OnStepCounterListener listener) {
        final Context appContext = context.getApplicationContext();
        SensorManager sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            listener.onInit(false);
            return;
        }
        if (sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        final StepUtils stepUtils = new StepUtils(appContext);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                listener.onStepChange(event);
                int sensorSteps = (int) event.values[0];
                long now = System.currentTimeMillis();
                int today = stepUtils.toTodaySteps(sensorSteps, now);
                listener.onStepChange(new StepEvent(sensorSteps, today, now));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        boolean registered = sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        listener.onInit(registered);
    }

    /** True in the first hour of the day, when yesterday's count is to be closed. */
    public static boolean isMidnight() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0;
    }
}
