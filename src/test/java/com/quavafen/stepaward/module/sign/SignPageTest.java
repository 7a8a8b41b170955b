/*
 * Opens /main/SignPage through ARouter from a plain activity, builds SignActivity from the
 * recorded intent, and polls until the config text is filled from the served config. A click on
 * the sign button should start SignInResultDialogActivity with today's reward, raise the SignPrefs
 * count, and send another request. A second test calls SignInViewModel.getTodayReward directly for
 * the day after a full week.
 */
package com.quavafen.stepaward.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.quavafen.stepaward.router.interceptor.RouterInterceptorTest.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.content.beans.SignInfo;
import com.quavafen.stepaward.module.content.manager.SignInViewModel;
import com.quavafen.stepaward.module.content.manager.SignPrefs;
import com.quavafen.stepaward.module.dialog.sign.SignInResultDialogActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * /main/SignPage shows the seven-day config the server serves; signing sends the sign-in, records the day in
 * SignPrefs and opens the result dialog with today's reward. Every request gets the config (keys are "").
 */
@RunWith(RobolectricTestRunner.class)
public class SignPageTest {

    @Test
    public void signPageSignsIn() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // With signDay 2, today's sign is day 3, so the entry with sign 3 and drawValue 30
                // sets the reward, and SignPrefs should count 3.
                return new MockResponse().setBody("{\"\":{\"signDay\":2,\"signConfig\":"
                        + "[{\"sign\":2,\"drawValue\":10},{\"sign\":3,\"drawValue\":30}]}}");
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating from a live activity lets its shadow record the started intent.
        ARouter.getInstance().build("/main/SignPage").navigation(from);
        SignActivity page = Robolectric.buildActivity(SignActivity.class, nextStarted(from)).setup().get();
        TextView config = page.findViewById(R.id.tv_sign_config);
        // Up to 50 rounds of 100 ms, ending once the config text is non-empty.
        for (int i = 0; i < 50 && config.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(config.getText().toString().contains("30"));

        page.findViewById(R.id.tv_sign_btn).performClick();
        Intent result = nextStarted(page);
        assertEquals(SignInResultDialogActivity.class.getName(), result.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check instead of passing it.
        assertEquals(30, result.getIntExtra("rewardCoin", 0));
        assertEquals(3, new SignPrefs(page).getCount());
        // At least two requests are expected: the config and the sign-in.
        assertTrue(server.getRequestCount() >= 2);
        server.shutdown();
    }

    @Test
    public void dayAfterAFullWeekGetsDayOnesReward() {
        SignInfo.SignConfig first = new SignInfo.SignConfig();
        first.setSign(1);
        first.setDrawValue(5);
        SignInfo.SignConfig second = new SignInfo.SignConfig();
        second.setSign(2);
        second.setDrawValue(10);
        SignInfo info = new SignInfo();
        // Seven days make a full week, so today counts as day 1; the sign 1 entry gives 5, and the
        // sign 2 entry with 10 must not be chosen.
        info.setSignDay(7);
        info.setSignConfig(new SignInfo.SignConfig[]{first, second});
        assertEquals(5, SignInViewModel.getTodayReward(info));
    }
}
