/*
 * Starts StepCounterManager with a step counter sensor added to ShadowSensorManager and two queued
 * server replies. After initialize it waits for the first request and for a sensor listener, then
 * sends two running counter readings. It checks that today's stored count is their difference and
 * that a report request follows. waitFor polls a condition for up to about 5 s while idling the
 * main looper.
 */
package com.quavafen.stepaward.module.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepCounterManagerTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        System.setProperty("app.host", url.substring(0, url.length() - 1));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void stepSensorEventsRaiseTodayStepsAndAreReported() throws Exception {
        // The server's keys are hidden strings (decode("") gives ""), so the answers use the key "".
        server.enqueue(new MockResponse().setBody("{\"\":{\"tadayStep\":0}}"));
        // The second queued reply answers the step report.
        server.enqueue(new MockResponse().setBody("{\"\":0}"));
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensorManager = shadowOf(sensorManager);
        // Without an added TYPE_STEP_COUNTER sensor, getDefaultSensor would find none and no
        // listener could register.
        shadowSensorManager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));

        // initialize first asks the server for today's steps, which is answered with tadayStep 0.
        StepCounterManager.getInstance(context).initialize();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // The listener may register after the reply on another thread, so the test polls rather
        // than checking once.
        waitFor(() -> !shadowSensorManager.getListeners().isEmpty());

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The counter sends running totals: 1000 sets the base and 1250 adds 1250 − 1000 = 250
        // steps.
        shadowSensorManager.sendSensorEventToListeners(stepEvent(sensor, 1000));
        shadowSensorManager.sendSensorEventToListeners(stepEvent(sensor, 1250));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(250, StepSettings.getStepCount(context));
        // The step report sent after the readings.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        assertTrue(server.getRequestCount() >= 2);
    }

    private static SensorEvent stepEvent(Sensor sensor, int steps) {
        // The reading goes in values[0] as a float.
        return SensorEventBuilder.newBuilder(sensor, new float[] {steps}).build();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms; it returns quietly on timeout, and the next assertion then
        // fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
