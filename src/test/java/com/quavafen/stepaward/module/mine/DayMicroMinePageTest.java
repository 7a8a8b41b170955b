/*
 * Serves a two-tab list with ids 165 and 176, then starts the main page through
 * MainPageTest.startMain, which waits for the tabs. The first tab is shown without a click, so its
 * fragment is checked first: logged out, with the push switch off, and a click turns it on.
 * Choosing the second tab then shows MicroMineFragment, whose switch already reads on. That proves
 * both fragments read one stored setting.
 */
package com.quavafen.stepaward.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.MainPageTest;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tab ids 165 and 176 open DayMineFragment and MicroMineFragment: each shows the login state and the
 * message push switch, which both keep in the same setting. The tab list is served under "" (hidden key).
 */
@RunWith(RobolectricTestRunner.class)
public class DayMicroMinePageTest {

    /**
     * The server is created here but started only inside the test, after its dispatcher is set.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void dayAndMicroMineTabsShowLoginStateAndPushSwitch() throws Exception {
        // The dispatcher is set before start, so the very first request already gets the tab list.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"\":[{\"id\":165,\"index\":0,\"type\":1,\"title\":\"D\"},"
                        + "{\"id\":176,\"index\":1,\"type\":1,\"title\":\"M\"}]}");
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
        MainActivity main = MainPageTest.startMain();
        LinearLayout tabs = main.findViewById(R.id.main_tab_layout);

        // The tab at index 0, id 165, is current as soon as the tabs load.
        assertTrue(main.getCurrentFragment() instanceof DayMineFragment);
        View day = main.getCurrentFragment().getView();
        // With no token kept, the login button shows and the nickname is hidden.
        assertEquals(View.VISIBLE, day.findViewById(R.id.login_btn_tv).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.nickNameTv).getVisibility());
        ImageView push = day.findViewById(R.id.iv_message_push);
        // getCreatedFromResId tells which mipmap the drawable came from; it is the off image
        // because nothing has turned push on yet.
        assertEquals(R.mipmap.icon_switch_btn_off, shadowOf(push.getDrawable()).getCreatedFromResId());
        // The click flips the shared push setting and redraws the switch.
        push.performClick();
        assertEquals(R.mipmap.icon_switch_btn_on, shadowOf(push.getDrawable()).getCreatedFromResId());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getCurrentFragment() instanceof MicroMineFragment);
        View micro = main.getCurrentFragment().getView();
        assertEquals(View.VISIBLE, micro.findViewById(R.id.login_btn_tv).getVisibility());
        ImageView microPush = micro.findViewById(R.id.iv_message_push);
        // This fragment is shown only after the click, so reading on here proves it loaded the
        // same setting.
        assertEquals(R.mipmap.icon_switch_btn_on, shadowOf(microPush.getDrawable()).getCreatedFromResId());
    }
}
