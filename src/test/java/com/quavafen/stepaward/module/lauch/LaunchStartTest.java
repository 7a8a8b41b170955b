/*
 * Checks the cold start in Robolectric. A local MockWebServer answers every request with the same
 * two-tab list, and the app.host property points the app at it. The test builds LaunchActivity,
 * then polls the main looper until the activity is finishing and InterstitialCacheModel holds tab
 * JSON. It then checks the request count, the cached tab with id 165, and that MainActivity is the
 * next activity started.
 */
package com.quavafen.stepaward.module.lauch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.stepaward.StepAwardApplication;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import unnamed.InterstitialCacheModel;

/**
 * The start: the manifest's Application, then LaunchActivity, which fetches the tab list from the server,
 * caches it, asks the withdraw qualification and goes on to the main page.
 * The envelope's keys and the paths are hidden strings (decode returns ""), so data sits under the key "".
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchStartTest {

    /**
     * The second tab's id 165 is what the cache assertion looks for, so both must change together.
     */
    private static final String TABS = "{\"\":[{\"id\":0,\"index\":0,\"type\":1,\"title\":\"A\"},"
            + "{\"id\":165,\"index\":1,\"type\":1,\"title\":\"B\"}]}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // One dispatcher answers every path alike, so the order and number of launch requests do
        // not change the reply.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(TABS);
            }
        });
        server.start();
        // The trailing slash is stripped so the property holds only scheme, host and port.
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void appStartsThroughLaunchActivity() throws Exception {
        // Proves Robolectric built the manifest's Application, so its start-up code ran before the
        // activity is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof StepAwardApplication);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The model is read on each round of the loop below, so it sees tabs written after this
        // point.
        InterstitialCacheModel cache = new InterstitialCacheModel(launch);
        // Up to 50 rounds of 100 ms, about 5 s, ending early once both conditions hold; replies
        // arrive on other threads, and idle runs the callbacks they post to the main looper.
        for (int i = 0; i < 50 && !(launch.isFinishing() && cache.getTabsJson() != null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // At least two requests are expected: the tab list and the withdraw qualification.
        assertTrue(server.getRequestCount() >= 2);
        assertTrue(cache.getTabsJson().contains("165"));
        assertTrue(launch.isFinishing());
        // The shadow records the intent passed to startActivity; if none was started this is null
        // and getComponent fails.
        android.content.Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
