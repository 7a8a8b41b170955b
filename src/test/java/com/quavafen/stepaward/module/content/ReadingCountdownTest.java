package com.quavafen.stepaward.module.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.MainPageTest;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The novel tab (133): once its page is loaded, the reading envelope gets its config (one ring of
 * 60 s), reports, and when the ring has run down it offers the reward, which a click claims.
 * The tab list path is a hidden string ("/"); the envelope's own paths are plain.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingCountdownTest {

    private static final String TABS = "{\"\":[{\"id\":5,\"index\":0,\"type\":1,\"title\":\"A\"},"
            + "{\"id\":133,\"index\":1,\"type\":1,\"title\":\"B\"}]}";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/getBaseConfig")) {
                    return new MockResponse().setBody("{\"\":{\"openStatus\":true,\"needNum\":1,\"countDownTime\":60}}");
                }
                return new MockResponse().setBody(request.getPath().contains("videoaward") ? "{}" : TABS);
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
        // Animations move only with the clock the test advances.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void readingCountdownEndsReadyToReceive() throws Exception {
        MainActivity main = MainPageTest.startMain();
        LinearLayout tabs = main.findViewById(R.id.main_tab_layout);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getCurrentFragment() instanceof CsjNovelFragment);

        View envelope = main.getCurrentFragment().getView().findViewById(R.id.frev_red_envelopes);
        View receive = envelope.findViewById(R.id.tv_receive);
        for (int i = 0; i < 50 && envelope.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, envelope.getVisibility());
        assertEquals(View.INVISIBLE, receive.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.INVISIBLE, receive.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(View.VISIBLE, receive.getVisibility());

        // Now a click claims the reward: the award request (hidden path "/") carries the novel type 1.
        envelope.performClick();
        boolean claimed = false;
        for (int i = 0; i < 100 && !claimed; i++) {
            RecordedRequest request = server.takeRequest(500, TimeUnit.MILLISECONDS);
            claimed = request != null && "/".equals(request.getPath())
                    && request.getBody().readUtf8().equals("{\"\":1}");
        }
        assertTrue(claimed);
    }
}
