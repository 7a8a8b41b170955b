/*
 * Walks the app from its start by simulated touch on a 360 by 740 dp screen, with native graphics
 * so that views get real sizes and positions. The dispatcher serves the volatile body field to
 * every request: first five tabs, then a wheel answer once the wheel page is about to be built.
 * After StartApp.startAt reaches MainActivity and the tabs appear, touch clicks each tab but the
 * last, and checkControls presses each shown clickable view in the fragment container and then
 * cancels the press. The last tab must start WheelActivity1; its controls, and then those of the
 * exit dialog, are checked in the same way.
 */
package com.quavafen.stepaward.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obraren.sceneadsdk.support.functions.wheel.WheelActivity1;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The walk from the start on a phone of 360 by 740 dp: each tab and each control that its screen shows, the wheel page
 * that its tab opens, then the exit dialog, are touched at their centre. A control fails when it is 0 px, off the screen or not reached by the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * Five tabs in index order; the last one, id 6, is expected to open the wheel page.
     */
    private static final String TABS = "{\"\":[{\"id\":3,\"index\":0,\"type\":1,\"title\":\"Mine\"},"
            + "{\"id\":165,\"index\":1,\"type\":1,\"title\":\"Day\"},{\"id\":21,\"index\":2,\"type\":1,\"title\":\"Drink\"},"
            + "{\"id\":19,\"index\":3,\"type\":1,\"title\":\"Video\"},{\"id\":6,\"index\":4,\"type\":1,\"title\":\"Wheel\"}]}";

    private final MockWebServer server = new MockWebServer();
    /**
     * volatile because the server's dispatcher thread reads it while the test thread replaces it.
     */
    private volatile String body = TABS;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void everyControlFromTheStartIsReachedByTouch() throws Exception {
        Activity start = StartApp.startAt(null);
        assertTrue(start instanceof MainActivity);
        MainActivity main = (MainActivity) start;
        LinearLayout tabs = main.findViewById(R.id.main_tab_layout);
        // The tab list is filled from the server answer asynchronously; this polls up to 50 times
        // at 100 ms (about 5 seconds), idling the main looper on each pass.
        for (int i = 0; i < 50 && tabs.getChildCount() == 0; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        // Each tab except the last is clicked and must become selected before the controls of its
        // screen are checked under the fragment container.
        for (int i = 0; i < tabs.getChildCount() - 1; i++) {
            touch(root, tabs.getChildAt(i), true);
            assertTrue("tab " + i + " chosen by touch", tabs.getChildAt(i).isSelected());
            checkControls(root, main.findViewById(R.id.main_fragment_container));
        }
        // the wheel tab opens the wheel page
        touch(root, tabs.getChildAt(tabs.getChildCount() - 1), true);
        Intent wheel = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WheelActivity1.class.getName(), wheel.getComponent().getClassName());
        // The body is swapped before the wheel page is built, so the page's own requests get the
        // wheel answer and not the tab list.
        body = "{\"\":{\"index\":2,\"coin\":0}}";
        Activity wheelPage = Robolectric.buildActivity(WheelActivity1.class, wheel).setup().get();
        checkControls(wheelPage.getWindow().getDecorView(), wheelPage.getWindow().getDecorView());
        // Back on the main page must show the exit dialog, which is the latest dialog Robolectric
        // recorded.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        checkControls(exit.getWindow().getDecorView(), exit.getWindow().getDecorView());
    }

    /** Each shown, clickable view under group (web pages aside) has a size, lies on the screen and takes a touch. */
    private static void checkControls(View root, View view) {
        // A hidden view is skipped together with its subtree, and a WebView is not searched.
        if (!view.isShown() || view instanceof WebView) {
            return;
        }
        if (view.isClickable()) {
            // Asks the parents to scroll the whole view onto the screen at once, so a control
            // below the fold is visible when it is touched; idling the looper applies the scroll.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // click is false, so the press is cancelled and the control's action does not run,
            // which keeps the walk on the same screen.
            touch(root, view, false);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(root, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Presses the view at its centre through the window's root; lifts the touch to click, else cancels it. */
    private static void touch(View root, View view, boolean click) {
        // The name in the messages is the view's resource entry name, or its toString when it has
        // no id.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int[] screen = new int[2];
        view.getLocationOnScreen(screen);
        Rect display = new Rect();
        root.getWindowVisibleDisplayFrame(display);
        assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        // The top-left and bottom-right pixels must both lie in the window's visible display
        // frame, which is in screen coordinates, so the check uses getLocationOnScreen. For a 100
        // by 40 view at (10, 20), the corners checked are (10, 20) and (109, 59).
        assertTrue(name + " is on the screen", display.contains(screen[0], screen[1])
                && display.contains(screen[0] + view.getWidth() - 1, screen[1] + view.getHeight() - 1));
        // Events dispatched to the root use window coordinates, so the centre is taken from
        // getLocationInWindow.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A view inside a scrolling container shows as pressed only after the tap timeout; idling
        // 10 ms past it lets that delayed press happen before isPressed is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        assertTrue(name + " is reached by a touch", view.isPressed());
        // The up or cancel comes 150 ms after the down in event time; the 500 ms idle that follows
        // lets the click that the view posts on release run.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, click ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
