/*
 * Answers every request from a mock server with the current body while logging each HTTP method,
 * then checks two steps: a click on the main page's second tab must start WheelActivity1, and,
 * once the body holds a draw answer, the wheel page's start button must send a POST and spin the
 * wheel.
 */
package com.quavafen.stepaward.module.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.obraren.sceneadsdk.support.functions.wheel.Wheel;
import com.obraren.sceneadsdk.support.functions.wheel.WheelActivity1;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.MainPageTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The tab of id 6 opens the wheel page; its start button sends the draw (a POST) to the server and the
 * wheel turns several rounds to the index of the answer (envelope keys are hidden strings, which decode to "").
 */
@RunWith(RobolectricTestRunner.class)
public class WheelTabTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the mock server's threads and read by the test, hence a copy-on-write list.
     */
    private final List<String> methods = new CopyOnWriteArrayList<>();
    /**
     * Starts as the tab list, where id 6 sits at index 1, the child that gets clicked; volatile
     * since the server thread reads it after the test swaps it.
     */
    private volatile String body = "{\"\":[{\"id\":0,\"index\":0,\"type\":1,\"title\":\"A\"},"
            + "{\"id\":6,\"index\":1,\"type\":1,\"title\":\"Wheel\"}]}";

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void wheelTabOpensWheelAndDraws() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                methods.add(request.getMethod());
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
        MainActivity main = MainPageTest.startMain();
        ((LinearLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WheelActivity1.class.getName(), next.getComponent().getClassName());

        body = "{\"\":{\"index\":2,\"coin\":0}}";
        WheelActivity1 wheelPage = Robolectric.buildActivity(WheelActivity1.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Wheel wheel = wheelPage.findViewById(R.id.big_wheel);
        // Requests made so far, so the POST check below sees only those sent after the click.
        int before = methods.size();
        wheelPage.findViewById(R.id.sceneAdSdk_startBtn).performClick();
        // Waits up to 50 rounds of 100 ms, idling the main looper each time, until the wheel's
        // rotation leaves 0.
        for (int i = 0; i < 50 && wheel.getRotation() == 0f; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(methods.subList(before, methods.size()).contains("POST"));
        // Above 360 degrees shows at least one full round before the stop.
        assertTrue(wheel.getRotation() > 360f);
    }
}
