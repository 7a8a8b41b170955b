package com.quavafen.stepaward.module.dialog.stepReward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.router.interceptor.RouterInterceptorTest;

import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The route /main/Dialog/ShowStepRewardDialogActivity shows StepRewardDialog. Choosing to watch the video loads
 * the dialog's reward video (one Baidu source from the position config on 127.0.0.1), shows it through the
 * stand-in and closes the dialog, and with it the page, when the video is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class StepRewardDialogTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        System.setProperty("app.host", url.substring(0, url.length() - 1));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void watchingTheVideoPlaysTheAdThenClosesTheDialog() throws Exception {
        // every request gets the position config (the ad statistics are sent to the same server)
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"\":{\"adPosName\":\"step\",\"adConfig\":"
                        + "[{\"adPlatform\":\"\",\"adId\":\"7002\",\"adType\":11,\"ecpm\":8.5}]}}");
            }
        });
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/main/Dialog/ShowStepRewardDialogActivity").withInt("code", 500).navigation(from);
        ShowStepRewardDialogActivity host = Robolectric.buildActivity(ShowStepRewardDialogActivity.class,
                RouterInterceptorTest.nextStarted(from)).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.watch_video_btn).performClick();
        for (int i = 0; i < 250 && !host.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertTrue(host.isFinishing());
        assertFalse(dialog.isShowing());
        // The dialog closed because the video did (the ad layer logs each callback under its tag).
        List<String> adEvents = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SceneAdExt")) {
            adEvents.add(item.msg);
        }
        assertTrue(adEvents.toString(), adEvents.contains("onAdClosed"));
    }
}
