/*
 * Drives MainActivity against a MockWebServer whose status code and body are fields read by the
 * dispatcher on each request, so a test can change the answer between starts. startMain builds the
 * activity, or takes a built controller, and polls the main looper until the tab layout has
 * children; other main-page tests use it as their entry point. The tests cover the tab count and
 * tab choice, the exit dialog on back, tabs kept after a 500 answer, and the float button shown
 * from an A/B answer.
 */
package com.quavafen.stepaward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.fragment.IdiomFragment;
import com.quavafen.stepaward.module.main.dialog.ExitConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The main page: bottom tabs from the tab list the server serves; choosing a tab shows the fragment
 * MainPresenter picks for it; back asks through ExitConfirmDialog.
 * Paths and envelope keys are hidden strings (decode returns ""), so every request gets the same answer under "".
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    /**
     * The second tab has id 4, which the tab-choice test expects to show as IdiomFragment.
     */
    private static final String TABS = "{\"\":[{\"id\":0,\"index\":0,\"type\":1,\"title\":\"A\"},"
            + "{\"id\":4,\"index\":1,\"type\":1,\"title\":\"B\"}]}";

    private MockWebServer server;
    /**
     * These fields are volatile because the dispatcher reads them on MockWebServer's thread while
     * tests write them on the test thread.
     */
    private volatile String body = TABS;
    private volatile int code = 200;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(code).setBody(body);
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Starts the main page and waits until it shows the served tabs; the other main-page tests start it here too. */
    public static MainActivity startMain() throws Exception {
        // setup() runs create, start and resume before the wait begins.
        return startMain(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Waits until the tab list from the server is shown. */
    public static MainActivity startMain(ActivityController<MainActivity> controller) throws Exception {
        MainActivity main = controller.get();
        LinearLayout tabs = main.findViewById(R.id.main_tab_layout);
        // Up to 50 rounds of 100 ms, ending once any tab view exists. It returns even if none
        // appear, so callers must assert the count themselves.
        for (int i = 0; i < 50 && tabs.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    @Test
    public void tabsFromServerAndTabChoice() throws Exception {
        MainActivity main = startMain();
        LinearLayout tabs = main.findViewById(R.id.main_tab_layout);
        assertEquals(2, tabs.getChildCount());
        // The click posts a fragment change, and idle runs it before the check.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getCurrentFragment() instanceof IdiomFragment);
    }

    @Test
    public void backAsksThroughExitDialog() throws Exception {
        MainActivity main = startMain();
        // Back must not finish the page at once; the latest dialog shown must be the exit
        // confirmation.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitConfirmDialog);
    }

    @Test
    public void cachedTabsWhenServerFails() throws Exception {
        // The first start gets two tabs from a 200 answer, which the app keeps.
        startMain();
        // Later requests fail, so the second activity's two tabs can come only from what the first
        // start kept.
        code = 500;
        MainActivity main = startMain();
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.main_tab_layout)).getChildCount());
    }

    @Test
    public void floatButtonShownByAbAnswer() throws Exception {
        // This body holds no tab list, so the test waits on the float button instead of calling
        // startMain.
        body = "{\"\":{\"show\":true,\"times\":2}}";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View floatBtn = main.findViewById(R.id.main_float_btn);
        // The same 5 s poll, ending as soon as the button is visible.
        for (int i = 0; i < 50 && floatBtn.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
    }
}
