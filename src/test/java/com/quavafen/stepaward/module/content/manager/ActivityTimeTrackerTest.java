package com.quavafen.stepaward.module.content.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.stepaward.module.aboutus.AboutusActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The Application registers the time tracker: a page resumed and, after a while, paused reports its time to the
 * server. The page-kind names are hidden strings ("" is in every class name), so every page counts as a secondary
 * page (type 7); the signed duration and the type go under the same hidden key, and the type is what stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTimeTrackerTest {

    @Test
    public void pausedPageReportsItsTime() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));

        ActivityController<AboutusActivity> page = Robolectric.buildActivity(AboutusActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
        page.pause();

        RecordedRequest report = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(report);
        assertEquals("{\"\":7}", report.getBody().readUtf8());
        server.shutdown();
    }
}
