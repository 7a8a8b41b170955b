/*
 * Checks that step work queued at application start registers a sensor listener. After the local
 * date moves past midnight, the work queued again must register a new listener whose base is the
 * next reading, not the previous day's. The date change comes from swapping the default TimeZone,
 * not from moving the clock. zoneBeforeMidnight picks a zone where it is now 23:xx, and adding one
 * hour moves local time into the next day. waitForListener advances the main looper until a
 * listener other than the old one appears, and the saved zone is restored after the test.
 */
package com.quavafen.stepaward.module.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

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

@RunWith(RobolectricTestRunner.class)
public class StepWorkerTest {

    /**
     * Captured when the test object is built, before the test changes the default, and restored in
     * tearDown.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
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
        TimeZone.setDefault(savedZone);
        server.shutdown();
    }

    @Test
    public void stepWorkStartedWithTheAppCountsANewDayAfterMidnight() throws Exception {
        // The first reply answers today's steps query, the second the report.
        server.enqueue(new MockResponse().setBody("{\"\":{\"tadayStep\":0}}"));
        server.enqueue(new MockResponse().setBody("{\"\":0}"));
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensorManager = shadowOf(sensorManager);
        shadowSensorManager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

        // The application queued the step work at start; its first run starts the counting.
        TimeZone.setDefault(zoneBeforeMidnight(0));
        // With null as the old listener, any registered listener ends the wait.
        SensorEventListener before = waitForListener(shadowSensorManager, null);
        assertNotNull(server.takeRequest(1, TimeUnit.SECONDS));
        // This reading, 1000, belongs to the old day.
        shadowSensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {1000}).build());

        // Past midnight the work (queued again as at each start) restarts the counting for the new day.
        TimeZone.setDefault(zoneBeforeMidnight(1));
        // Queues the work again as the application does at each start, now under the next-day
        // zone.
        StepSettings.enqueuePeriodicStepWork(context);
        // Waits for a listener other than the one from the old day.
        waitForListener(shadowSensorManager, before);
        Thread.sleep(500);
        // 1250 is the first reading of the new day and becomes the base; 1290 adds 40. Counting
        // from the old reading would give 290.
        shadowSensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {1250}).build());
        shadowSensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {1290}).build());
        shadowOf(Looper.getMainLooper()).idle();

        // 1290 − 1250 = 40.
        assertEquals(40, StepSettings.getStepCount(context));
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
    }

    /** A zone in which it is now the last hour of a day, plus the given hours. */
    private static TimeZone zoneBeforeMidnight(int hours) {
        // The current hour in UTC, from 0 to 23.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The hours to add to UTC so the local hour is 23; for example UTC 05 gives (23 − 5 + 24)
        // % 24 = 18.
        int offset = (23 - utcHour + 24) % 24;
        // Offsets above 11 are turned negative to stay in −12..11: 18 becomes −6, so 05:00 UTC is
        // 23:00 local. With one more hour, −5 makes it 00:00 of the next day.
        return new SimpleTimeZone(((offset > 11 ? offset - 24 : offset) + hours) * 3600000, "T" + hours);
    }

    private static SensorEventListener waitForListener(ShadowSensorManager manager, SensorEventListener old)
            throws InterruptedException {
        // WorkManager times the 5 s start delay by the wall clock.
        for (int i = 0; i < 300; i++) {
            // Each round advances the looper by one virtual second and also sleeps 50 ms of real
            // time, for up to 300 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Compared by identity, so a listener still left over from the old day does not end
            // the wait.
            if (!manager.getListeners().isEmpty() && manager.getListeners().get(0) != old) {
                return manager.getListeners().get(0);
            }
            Thread.sleep(50);
        }
        // Reached only after all rounds pass with no new listener.
        throw new AssertionError("no step listener");
    }
}
