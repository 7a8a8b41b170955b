/*
 * Checks the new-user guide dialogs. The first test starts the main page, navigates to the guide
 * route from it, and polls until Robolectric records the started intent. It then creates that
 * activity and checks that the newest dialog is a showing NewUserDialog. The second test builds a
 * main activity, creates four other guide dialogs with it, and dismisses each one, checking that
 * the dialog is not registered with EventBus afterwards.
 */
package com.quavafen.stepaward.module.dialog.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.module.dialog.guide.newUser.NewUserDialog;
import com.quavafen.stepaward.module.dialog.guide.newUser.NewUserDoubleDialog;
import com.quavafen.stepaward.module.dialog.guide.newUser.NewUserDoubleDialogB;
import com.quavafen.stepaward.module.dialog.guide.newUser.NewUserWithDrawDialog;
import com.quavafen.stepaward.module.dialog.guide.newUser.NewUserWithDrawDialogB;
import com.quavafen.stepaward.module.dialog.guide.start.GuideRewardStartDialog;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.MainPageTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * /main/Dialog/GuideRewardStartDialog opens the new-user guide: its page shows NewUserDialog. Once the dialog's
 * ad loads it stops at its Lottie asset name, a hidden string (decode returns ""), so the page is only created.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserGuideRouteTest {

    /**
     * Only the first test starts this server; tearDown calls shutdown after both tests.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void guideRouteShowsNewUserDialog() throws Exception {
        // The dispatcher is set before start, so every request, from the first one on, gets this
        // one-tab list.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"\":[{\"id\":0,\"index\":0,\"type\":1,\"title\":\"A\"}]}");
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
        MainActivity main = MainPageTest.startMain();
        // Under Robolectric the navigation only records the intent on main; no activity is created
        // until the test builds one.
        ARouter.getInstance().build("/main/Dialog/GuideRewardStartDialog").navigation(main);
        Intent next = null;
        // Up to 50 rounds of a 100 ms sleep and a main-looper idle, so the start can arrive after
        // work on other threads. If no intent is recorded, next stays null and the next line
        // throws NullPointerException.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(GuideRewardStartDialog.class.getName(), next.getComponent().getClassName());
        // Only create() is called, so the dialog must already be shown from onCreate.
        Robolectric.buildActivity(GuideRewardStartDialog.class, next).create();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewUserDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dismissedGuidesTakeNoMoreEvents() throws Exception {
        // setup() takes the activity to resumed, so the dialogs below have a live host.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // their show stops at a hidden Lottie asset, as NewUserDialog's does
        for (Dialog dialog : new Dialog[]{new NewUserWithDrawDialogB(activity, 0.3f), new NewUserWithDrawDialog(activity, 0.3f),
                new NewUserDoubleDialog(activity, 0.3f), new NewUserDoubleDialogB(activity, 0.3f)}) {
            // Each dialog is dismissed without ever being shown; the assert checks EventBus
            // registration right after dismiss.
            dialog.dismiss();
            assertFalse(EventBus.getDefault().isRegistered(dialog));
        }
    }
}
