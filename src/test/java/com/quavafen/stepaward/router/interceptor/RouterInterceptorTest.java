package com.quavafen.stepaward.router.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.module.login.LoginActivity;
import com.quavafen.stepaward.module.main.secondpage.CommonSecondPageActivity;
import com.zensaza.app.StringCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ARouter runs the interceptors of ARouter$$Interceptors$$main on each navigation: MainInterceptor lets a
 * route without checkMain pass, LoginInterceptor stops a checkLogin route while there is no token and opens
 * the login page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterInterceptorTest {

    @Test
    public void checkLoginRouteWithoutTokenOpensLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonSecondPageActivity.class)
                .putExtra(StringCipher.decode(""), StringCipher.decode(""));
        CommonSecondPageActivity page = Robolectric.buildActivity(CommonSecondPageActivity.class, intent).setup().get();
        ARouter.getInstance().build(Uri.parse("obraren://com.quavafen.stepaward/main/SecondPage?checkLogin=true"))
                .navigation(page);
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Waits for the next activity that {@code from} starts, as ARouter starts it from its own thread. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }
}
