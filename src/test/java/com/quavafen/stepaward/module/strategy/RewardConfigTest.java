package com.quavafen.stepaward.module.strategy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import org.robolectric.shadows.ShadowLog;

/**
 * The main page fetches the reward-popup config at start and tells RewardConfigManager of each tab switch:
 * switching to the tab the config names (title and type keys are hidden strings, "") dispatches that config's
 * reward. The toast itself shows only in test mode (ToolBuildConfig.DEBUG), which this build is not.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardConfigTest {

    private static final String ANSWER = "{\"\":[{\"id\":0,\"index\":0,\"type\":1,\"title\":\"A\",\"businessType\":\"x\"},"
            + "{\"id\":4,\"index\":1,\"type\":1,\"title\":\"\",\"businessType\":\"\",\"coolTime\":3,\"intervalTime\":60}]}";

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tabSwitchDispatchesTheServedReward() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(ANSWER);
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
        MainActivity main = MainPageTest.startMain();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.reset();

        ((LinearLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag(RewardConfigManager.TAG).stream().anyMatch(log -> log.msg.equals(" ")));
    }
}
