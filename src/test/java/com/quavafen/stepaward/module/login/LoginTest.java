/*
 * Runs a login round trip through ARouter. One queued reply carries the token, and UMShareAPI is
 * primed with a WeChat result before any page starts. The test opens a second page and navigates a
 * checkLogin route from it. It builds LoginActivity from the intent that navigation started, then
 * reads the next intent LoginActivity starts.
 */
package com.quavafen.stepaward.module.login;

import static com.quavafen.stepaward.router.interceptor.RouterInterceptorTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.stepaward.module.main.secondpage.CommonSecondPageActivity;
import com.umeng.socialize.UMShareAPI;
import com.zensaza.app.StringCipher;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserManager;

/**
 * A checkLogin route without a token opens /account/login; its WeChat sign-in (through the Umeng stand-in) logs in
 * on 127.0.0.1, the served token is kept, and the login page opens the route it stood in for, which now passes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginKeepsTokenThenCheckLoginRoutePasses() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one reply is queued, so the login is expected to make a single request.
        server.enqueue(new MockResponse().setBody("{\"\":{\"\":\"token-1\"}}"));
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
        // This must be set before LoginActivity is set up, because the test reads its next intent
        // right after setup without any click.
        UMShareAPI.setWeChatClient(true, Collections.singletonMap("", "wx-user"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonSecondPageActivity.class)
                .putExtra(StringCipher.decode(""), StringCipher.decode(""));
        // A live activity is needed as the navigation context so its shadow records the intent
        // ARouter starts.
        CommonSecondPageActivity page = Robolectric.buildActivity(CommonSecondPageActivity.class, intent).setup().get();
        // The route asks for a login check, and no token is kept yet, so the interceptor starts
        // LoginActivity instead of the second page.
        ARouter.getInstance().build(Uri.parse("obraren://com.quavafen.stepaward/main/SecondPage?checkLogin=true"))
                .navigation(page);
        // The intent built from nextStarted(page) carries the route that the login page stands in
        // for.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(page)).setup().get();

        Intent next = nextStarted(login);
        // Waits at most 1 s; null would mean the login request never reached the server.
        assertNotNull(server.takeRequest(1, TimeUnit.SECONDS));
        assertEquals("token-1", UserManager.getToken());
        assertEquals(CommonSecondPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The server exists only in this test, so it is shut down here rather than in an @After
        // method.
        server.shutdown();
    }
}
