package com.quavafen.stepaward.module.userrecall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application asks for the recall answer at start (so the server is up before it starts). With the app
 * in the background, a new user's immediate recall timer shows the recall notification; NotificationBuilder
 * asks for the notification service by a hidden name (""), which gives none, and stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRecallTest {

    private static final CountDownLatch LEFT_APP = new CountDownLatch(1);
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                LEFT_APP.await(9, TimeUnit.SECONDS);
                return new MockResponse().setBody("{\"\":{\"newUser\":true,\"openStatus\":1,\"showIndex\":1}}");
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void recallTimerReachesTheRecallNotification() throws Exception {
        // The user has left the app (its last screen stopped) when the answer comes; running a screen's lifecycle
        // here would run the main looper and hand the answer over first.
        Method stopped = Application.class.getDeclaredMethod("dispatchActivityStopped", Activity.class);
        stopped.setAccessible(true);
        stopped.invoke(RuntimeEnvironment.getApplication(), Robolectric.buildActivity(Activity.class).get());
        LEFT_APP.countDown();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        NullPointerException stop = assertThrows(NullPointerException.class, () -> {
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
        assertTrue(Log.getStackTraceString(stop).contains("NotificationBuilder$Companion.getNotificationManager"));
    }
}
