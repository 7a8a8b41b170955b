/*
 * Checks that a KsVideoFragment sends a report when its host is paused. It hosts the fragment in a
 * plain FragmentActivity, runs the main looper forward five seconds, and pauses the activity. It
 * then polls a server that answers "{}" to everything, until a request with the expected path and
 * body arrives.
 */
package com.quavafen.stepaward.module.content;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs under Robolectric so the activity lifecycle and the main looper can be driven from the
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public class KsVideoFragmentTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        String url = server.url("/").toString();
        // server.url("/") always ends in a slash, so removing the last character gives the same
        // base URL as the regex used by the other tests.
        System.setProperty("app.host", url.substring(0, url.length() - 1));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void watchTimeIsReportedWhenThePageGoesAway() throws Exception {
        // setup() takes the activity to resumed, so the fragment added next goes straight to
        // resumed as well.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The constructor argument and the isFistPage flag are set as the fragment's first-page
        // case expects.
        KsVideoFragment fragment = new KsVideoFragment(true);
        fragment.isFistPage(true);
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Runs five seconds of simulated main-looper time, so there is elapsed time on the page
        // before the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Pausing the activity pauses the fragment, which is what should send the report.
        controller.pause();

        // The daily-task report goes to the content path (a hidden string, so "/") with the
        // report type 8 of video content under the hidden key "".
        RecordedRequest report = null;
        // At most 20 rounds of a 500 ms wait, so about ten seconds in real time. Each round idles
        // the main looper first, so main-thread work that sends the request can run.
        for (int i = 0; i < 20 && report == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(500, TimeUnit.MILLISECONDS);
            if (request != null && "/".equals(request.getPath())
                    && request.getBody().readUtf8().equals("{\"\":8}")) {
                report = request;
            }
        }
        assertNotNull(report);
    }
}
