/*
 * Hosts MineFragment in a bare AppCompatActivity and answers its requests from a local
 * MockWebServer; serve swaps the dispatcher so every request gets a copy of one reply. The test
 * instance registers on the default EventBus and records each WithdrawActionEvent. openMinePage
 * waits until at least two requests reach the server, then idles the main looper in steps so
 * replies can reach the views. The tests check the coin, invite button, marquee and options; the
 * dialog for an amount above the balance; the toast on a 500; and the countdown button, refresh
 * and ad log lines shown when the page becomes visible.
 */
package com.quavafen.stepaward.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.NetworkClient;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.view.CommonDialog;
import com.quavafen.stepaward.business.event.WithdrawActionEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine page asks the server on 127.0.0.1 for the user info and the withdraw options and shows them.
 * Both paths and the envelope keys are hidden strings (decode("") returns ""), so both requests go to "/"
 * and the answer keeps its data under ""; one answer carries the fields of both beans.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * %d takes the coin balance. The 3000-coin option has show true and should get the subscript;
     * the 50000-coin option has no show field.
     */
    private static final String ANSWER = "{\"\":{\"coin\":%d,\"showInvitedCodeButton\":true,"
            + "\"withdrawFailureContent\":\"late payout\","
            + "\"withdrawList\":[{\"money\":0.3,\"coin\":3000,\"show\":true},{\"money\":5,\"coin\":50000}]}}";

    private MockWebServer server;
    /**
     * Filled by EventBus delivery to onWithdrawAction; it is a fresh list for each test instance.
     */
    private final List<WithdrawActionEvent> events = new ArrayList<>();
    /**
     * Set by openMinePage so a test can later call setUserVisibleHint on the same fragment.
     */
    private MineFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        // Drops the one trailing slash of the server URL.
        System.setProperty("app.host", url.substring(0, url.length() - 1));
        Application app = RuntimeEnvironment.getApplication();
        // Both take the application and run before any fragment is built, since the fragment
        // starts its requests as soon as it is added.
        Utils.init(app);
        NetworkClient.init(app);
        // Registered before the page opens so no event is missed, and unregistered in tearDown so
        // the default bus stops holding this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Clearing the property keeps later tests from using the address of a server that is shut
        // down here.
        System.clearProperty("app.host");
        server.shutdown();
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, so the event is in the
     * list as soon as post returns.
     */
    @Subscribe
    public void onWithdrawAction(WithdrawActionEvent event) {
        events.add(event);
    }

    @Test
    public void openingThePageShowsUserInfoAndWithdrawOptions() throws Exception {
        serve(new MockResponse().setBody(String.format(ANSWER, 12345)));
        View page = openMinePage();

        // At least two requests are expected: the user info and the withdraw options.
        assertTrue(server.getRequestCount() >= 2);
        // takeRequest returns the first request received, and it must be a POST.
        assertEquals("POST", server.takeRequest().getMethod());
        assertEquals("12345", ((TextView) page.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_enter_invite_code).getVisibility());
        assertEquals("late payout", ((TextView) page.findViewById(R.id.tv_marquee)).getText().toString());
        LinearLayout options = page.findViewById(R.id.ll_withdraw_content);
        assertEquals(2, options.getChildCount());
        assertEquals("3000", ((TextView) options.getChildAt(0).findViewById(R.id.tv_paid_coin)).getText().toString());
        assertEquals(View.VISIBLE, options.getChildAt(0).findViewById(R.id.iv_subscript).getVisibility());
        // The 50000-coin option has no show field, so its subscript is hidden, as INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, options.getChildAt(1).findViewById(R.id.iv_subscript).getVisibility());
    }

    @Test
    public void choosingAnAmountAboveTheBalanceOffersToEarnMore() throws Exception {
        // A balance of 5000 is below the 50000 coin that the 5-yuan option needs, so choosing it
        // should open the earn-more dialog.
        serve(new MockResponse().setBody(String.format(ANSWER, 5000)));
        View page = openMinePage();

        // Child 1 is the second option in the served list, 5 yuan for 50000 coin.
        View fiveYuan = ((LinearLayout) page.findViewById(R.id.ll_withdraw_content)).getChildAt(1);
        fiveYuan.performClick();
        idle();

        assertTrue(fiveYuan.isSelected());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        // The positive button should close the dialog and post exactly one event, with code 0.
        dialog.findViewById(R.id.common_dialog_positive).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, events.size());
        assertEquals(0, events.get(0).getCode());
    }

    @Test
    public void aFailedRequestIsToldInAToast() throws Exception {
        // Both requests get the same 500 answer.
        serve(new MockResponse().setResponseCode(500).setBody("busy"));
        View page = openMinePage();

        // No withdraw list was parsed, so no option views are added.
        assertEquals(0, ((LinearLayout) page.findViewById(R.id.ll_withdraw_content)).getChildCount());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void countdownButtonRefreshAndBannerAdRunAsThePageDecides() throws Exception {
        // Group b with a 3600-second countdown should show the countdown view and the button text
        // Go; %d sets adType.
        String answer = "{\"\":{\"coin\":100,\"jbbWithdrawAb\":{\"group\":\"b\",\"buttonText\":\"Go\",\"countDownSecs\":3600},"
                + "\"adPosName\":\"mine\",\"adConfig\":[{\"adPlatform\":\"\",\"adId\":\"7001\",\"adType\":%d}]}}";
        serve(new MockResponse().setBody(String.format(answer, 11)));
        View page = openMinePage();

        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_guide_withdraw_btn_count_down).getVisibility());
        assertEquals("Go", ((TextView) page.findViewById(R.id.tv_guide_withdraw_btn_content)).getText().toString());
        // The click should post one event and show a toast.
        page.findViewById(R.id.ll_guide_withdraw_btn).performClick();
        assertEquals(1, events.size());
        assertTrue(ShadowToast.shownToastCount() > 0);

        // shown by a pager: the page asks again for its data and loads its ad (a reward video: loaded, shown,
        // closed; then a banner the Baidu stand-in does not fill: failed). The countdown's end jumps by a hidden route.
        int asked = server.getRequestCount();
        // Becoming visible makes the page request its data again and load the configured ad.
        fragment.setUserVisibleHint(true);
        waitForLog("onAdClosed");
        // At least three more requests are expected since the visibility change.
        assertTrue(server.getRequestCount() >= asked + 3);
        // Only adType changes for the next visible refresh.
        serve(new MockResponse().setBody(String.format(answer, 7)));
        fragment.setUserVisibleHint(true);
        waitForLog("onAdFailed");
    }

    /**
     * Polls up to 250 rounds of 20 ms, about 5 s, scanning every captured log item each round for
     * the SceneAdExt tag and the text. Idle lets ad callbacks posted to the main looper log. If
     * the text never appears it throws an AssertionError naming it.
     */
    private static void waitForLog(String text) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if ("SceneAdExt".equals(item.tag) && item.msg.contains(text)) {
                    return;
                }
            }
            Thread.sleep(20);
            idle();
        }
        throw new AssertionError("no " + text);
    }

    private void serve(MockResponse response) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each request gets a clone, so one MockResponse is never handed to several
                // requests.
                return response.clone();
            }
        });
    }

    private View openMinePage() throws Exception {
        // A plain AppCompatActivity is enough as host; the fragment goes into
        // android.R.id.content.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MineFragment();
        // commitNow runs the transaction at once, so the view exists and the requests start before
        // the waits below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits up to 5 s for two requests without idling, since the requests run off the main
        // thread.
        for (int i = 0; i < 250 && server.getRequestCount() < 2; i++) {
            Thread.sleep(20);
        }
        // Always spends about 1 s in idle rounds, with no early exit, so replies posted back to
        // the main thread reach the views.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
        return fragment.getView();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
