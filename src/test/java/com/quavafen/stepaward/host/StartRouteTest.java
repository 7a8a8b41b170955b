/*
 * Checks that routes opened through StartApp.startAt produce the expected screens, pass their
 * extras, and that providers can be found by interface. Before each test, setUp starts a
 * MockWebServer that answers through StartApp.AnswersDispatcher and points the "app.host" system
 * property at it, so requests the app makes while starting go to this server. The tests then open
 * a screen, read its views, click, and run the main looper forward with Robolectric before
 * asserting. The provider test uses ARouter's interface lookup and needs no screen.
 */
package com.quavafen.stepaward.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.service.ILaunchModuleService;
import com.obraren.tool.router.service.IToolWebFunctionService;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.IActivityManager;
import com.quavafen.stepaward.module.wheel.WheelActivity2;
import com.zensaza.app.StringCipher;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NavigationHelper;

/**
 * Routes opened as the start command opens them: the route's screen comes up with the extras its opener put
 * (under the keys its syringe reads, hidden strings that decode to ""), and each route group's provider is
 * found by its interface.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRouteTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a server of its own, which
     * tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The dispatcher is set before start, so the very first request is already answered by it
        // and not by the server's default queue.
        server.setDispatcher(new StartApp.AnswersDispatcher(null));
        server.start();
        // The regex is anchored at the end, so only the one trailing slash of the base URL is
        // removed.
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void routeOpensItsScreen() throws Exception {
        // startAt returns the Activity built for the route, so this checks the class the route
        // path resolves to.
        assertTrue(StartApp.startAt(ARouter.getInstance().build("/wheel/activity/WheelActivity2")) instanceof WheelActivity2);
    }

    @Test
    public void routeTargetGetsItsExtras() throws Exception {
        // The extra's key is passed through StringCipher.decode, so it has to match the key the
        // target screen reads; the assert below then finds the value in tv_progress_tips.
        Activity dialog = StartApp.startAt(ARouter.getInstance().build("/main/activity/AdLoadingDialogAct")
                .withString(StringCipher.decode(""), "Loading"));
        assertEquals("Loading", ((TextView) dialog.findViewById(R.id.tv_progress_tips)).getText().toString());

        dialog.findViewById(R.id.tv_reload).performClick();
        ((NavigationHelper.DialogCallback) dialog).stopLoading();
        // Runs every main-looper task due within ten seconds of simulated time, so delayed
        // visibility changes have happened before the two asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_reload).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_dialog_close).getVisibility());
    }

    @Test
    public void providersFoundByInterface() {
        // navigation(Class) finds a provider by its interface; each assert checks a different
        // interface.
        assertNotNull(ARouter.getInstance().navigation(ILaunchModuleService.class));
        assertNotNull(ARouter.getInstance().navigation(IToolWebFunctionService.class));
        assertNotNull(ARouter.getInstance().navigation(IActivityManager.class));
    }
}
