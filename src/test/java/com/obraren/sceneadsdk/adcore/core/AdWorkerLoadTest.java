package com.obraren.sceneadsdk.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.listener.AdWorkerListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An AdWorker load fetches the position config from the server on 127.0.0.1, AdLoaderFactory routes its one
 * source (adType 11: reward video) to the Baidu loader, and the SDK stand-in completes load, show and close.
 * The source type the router compares with is a hidden string (decode("") returns ""), so adPlatform is "".
 * A plain Application: the ad core needs only SceneAdSdk.init, not the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWorkerLoadTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        System.setProperty("app.host", url.substring(0, url.length() - 1));
        SceneAdSdk.init((Application) RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("app.host");
        server.shutdown();
    }

    @Test
    public void loadReachesOnAdLoadedAndShowReachesOnAdClosed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\":{\"adPosName\":\"reward\",\"adConfig\":"
                + "[{\"adPlatform\":\"\",\"adId\":\"7001\",\"adType\":11,\"ecpm\":12.5}]}}"));
        List<String> events = new CopyOnWriteArrayList<>();
        AdWorker worker = new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest("101"), null,
                new AdWorkerListener() {
                    @Override
                    public void onAdLoaded() {
                        events.add("loaded");
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        events.add("failed");
                    }

                    @Override
                    public void onAdShowed() {
                        events.add("showed");
                    }

                    @Override
                    public void onAdClosed() {
                        events.add("closed");
                    }
                });

        worker.loadAd();
        waitFor(events, "loaded");
        assertEquals("/", server.takeRequest().getPath().substring(0, 1));
        assertTrue(events.toString(), events.contains("loaded"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        worker.show(activity);
        waitFor(events, "closed");
        assertTrue(events.toString(), events.contains("showed"));
        assertTrue(events.toString(), events.contains("closed"));
        assertTrue(events.toString(), !events.contains("failed"));
    }

    private static void waitFor(List<String> events, String event) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains(event) && !events.contains("failed") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
