package com.quavafen.stepaward.router.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.module.login.LoginActivity;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.secondpage.CommonSecondPageActivity;
import com.zensaza.app.StringCipher;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ARouter runs the interceptors of ARouter$$Interceptors$$main on each navigation: MainInterceptor lets a
 * route without checkMain pass, and opens the main page ahead of a checkMain route while another app is in
 * front; LoginInterceptor stops a checkLogin route while there is no token and opens the login page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterInterceptorTest {

    /** One test, as ARouter keeps the context of the first application that it was started with. */
    @Test
    public void interceptedRoutesOpenLoginOrMainFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonSecondPageActivity.class)
                .putExtra(StringCipher.decode(""), StringCipher.decode(""));
        CommonSecondPageActivity page = Robolectric.buildActivity(CommonSecondPageActivity.class, intent).setup().get();
        ARouter.getInstance().build(Uri.parse("obraren://com.quavafen.stepaward/main/SecondPage?checkLogin=true"))
                .navigation(page);
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertNull(shadowOf(page).getNextStartedActivity());

        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("com.example.other", "com.example.other.Home");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        ARouter.getInstance().build("/main/SecondPage").withBoolean("checkMain", true).navigation();
        assertEquals(MainActivity.class.getName(), nextStarted(app).getComponent().getClassName());

        top.topActivity = new ComponentName(app, MainActivity.class);
        Intent next = nextStarted(app);
        while (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted(app);
        }
        assertEquals(CommonSecondPageActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Waits for the next activity that {@code from} starts, as ARouter starts it from its own thread. */
    public static Intent nextStarted(ContextWrapper from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }
}
