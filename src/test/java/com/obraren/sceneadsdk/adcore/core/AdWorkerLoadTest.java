/*
 * Robolectric tests that start a MockWebServer, point the app.host system property at it and
 * initialise SceneAdSdk, then drive AdWorker loads against a canned position config. The
 * dispatcher builds each response from the fields adType, pool, vAdPosId and firstSources, so each
 * test sets these before loading; it also records every HTTP method. start creates a fresh
 * AdWorker whose listener appends event names to a thread-safe list, and waitFor polls that list
 * while draining the main looper.
 */
package com.obraren.sceneadsdk.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.AdWorkerListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.AdLoaderPool;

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
 * source to the Baidu loader of its adType, and the SDK stand-in completes load, show and close.
 * The source type the router compares with is a hidden string (decode("") returns ""), so adPlatform is "".
 * A plain Application: the ad core needs only SceneAdSdk.init, not the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWorkerLoadTest {

    private MockWebServer server;
    /**
     * These fields are volatile because the MockWebServer dispatcher thread reads them while the
     * test thread writes them.
     */
    private volatile int adType;
    private volatile boolean pool;
    private volatile String vAdPosId = "";
    private volatile String firstSources = "";
    /**
     * A CopyOnWriteArrayList, because the dispatcher thread adds to it while the test thread reads
     * it.
     */
    private final List<String> methods = new CopyOnWriteArrayList<>();
    /**
     * Holds the worker made by the latest start(); a test that needs an earlier worker copies this
     * reference first.
     */
    private AdWorker worker;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        // The server URL ends with "/", so one character is cut off to leave the host without a
        // trailing slash.
        System.setProperty("app.host", url.substring(0, url.length() - 1));
        SceneAdSdk.init((Application) RuntimeEnvironment.getApplication(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                methods.add(request.getMethod());
                // The response is one position config whose adConfig list is firstSources followed
                // by one source of the current adType at ecpm 12.5. firstSources must therefore be
                // empty or end with a comma to keep the JSON array valid.
                return new MockResponse().setBody("{\"\":{\"adPosName\":\"ad\",\"adPositionType\":" + adType
                        + ",\"vAdPosId\":\"" + vAdPosId + "\",\"enableCacheHighEcpmAdPool\":" + pool + ",\"adConfig\":[" + firstSources + "{\"adPlatform\":\"\","
                        + "\"adId\":\"7001\",\"adType\":" + adType + ",\"ecpm\":12.5}]}}");
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Clears the property so that later test classes do not inherit this server's host.
        System.clearProperty("app.host");
        server.shutdown();
    }

    @Test
    public void eachAdTypeLoadsShowsAndClosesThroughItsBaiduLoader() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // splash 2, feed 3, interstitial 10, reward video 11, full-screen video 14 close; native 12/13 show in place
        for (int type : new int[]{2, 10, 11, 14, 3, 12, 13}) {
            adType = type;
            // Types 3, 12 and 13 stop at showed, so for them no closed event is expected.
            boolean closes = type != 3 && type != 12 && type != 13;
            // Position ids are "10" plus the type, for example "1011" for type 11, so each type
            // gets its own position.
            List<String> events = load("10" + type, activity);
            assertTrue(type + " " + events, events.contains("loaded"));
            worker.show(activity);
            // waitFor also returns early on failed, which the next assertion then reports together
            // with the type.
            waitFor(events, closes ? "closed" : "showed");
            assertTrue(type + " " + events, events.contains("showed") && !events.contains("failed"));
            assertEquals(type + " " + events, closes, events.contains("closed"));
        }
        // the Baidu banner loader fails by its own code, and the chain has no next source
        adType = 7;
        // A failing load leaves only failed in the list, because waitFor stops on it and no loaded
        // event arrives.
        assertEquals("[failed]", load("107", activity).toString());
        // the ad statistics (start, load, take, get, show) reach the server through AdReportController (a PUT)
        assertTrue(methods.toString(), methods.contains("PUT"));
    }

    @Test
    public void aLaterSourceLoadsAfterTwoFailAndIsShown() throws Exception {
        adType = 11;
        // two Baidu banner sources first, which fail by their own code
        String banner = "{\"adPlatform\":\"\",\"adId\":\"7002\",\"adType\":7,\"ecpm\":12.5},";
        // Two banner sources come before the reward source, so the chain is three long and the
        // third source loads.
        firstSources = banner + banner;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = load("501", activity);
        assertEquals(3, worker.getLoaderChainLength());
        assertTrue(events.toString(), worker.isReady());
        worker.show(activity);
        waitFor(events, "closed");
        // The banner failures never reach the listener; only the events of the source that loaded
        // appear.
        assertEquals("[loaded, showed, closed]", events.toString());
    }

    @Test
    public void aSecondRequestOfAPooledTypeIsShownFromTheHighEcpmPool() throws Exception {
        adType = 11;
        pool = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> first = load("301", activity);
        worker.show(activity);
        waitFor(first, "closed");
        // the first request found the pool empty and had it filled with an ad of its position type
        for (int i = 0; i < 250 && AdLoaderPool.getInstance().getCachedLoader("11") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        AdLoader pooled = AdLoaderPool.getInstance().getCachedLoader("11");
        assertNotNull(pooled);

        List<String> second = load("301", activity);
        // The second load must reuse the exact pooled loader rather than build a new one.
        assertSame(pooled, worker.getSucceedLoader());
        worker.show(activity);
        waitFor(second, "closed");
        assertEquals("[loaded, showed, closed]", second.toString());
    }

    @Test
    public void aSecondWorkerOfAVirtualPositionWaitsForTheFirstToLoad() throws Exception {
        adType = 11;
        vAdPosId = "v1";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> first = start("401", activity);
        AdWorker firstWorker = worker;
        // Waits until the first worker has built loader groups, meaning its load is under way,
        // before starting the second worker.
        for (int i = 0; i < 250 && firstWorker.getAdLoaderStratifyGroupCount() == 0; i++) {
            Thread.sleep(20);
        }
        List<String> second = start("402", activity);
        // Half a second gives the second worker's config request time to finish before its group
        // count is checked.
        Thread.sleep(500);
        // its position config is in, but it builds no loaders while the first one of "v1" is loading
        assertEquals(0, worker.getAdLoaderStratifyGroupCount());
        waitFor(second, "loaded");
        // Each worker reports exactly one loaded event and no failure.
        assertEquals("[loaded]", first.toString());
        assertEquals("[loaded]", second.toString());
    }

    private List<String> load(String posId, Activity activity) throws InterruptedException {
        List<String> events = start(posId, activity);
        // Callers still assert loaded themselves, because waitFor can time out or stop at failed.
        waitFor(events, "loaded");
        return events;
    }

    private List<String> start(String posId, Activity activity) {
        List<String> events = new CopyOnWriteArrayList<>();
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(new FrameLayout(activity));
        worker = new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest(posId), params,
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
        // Results arrive only through the listener, so callers poll the returned list.
        worker.loadAd();
        return events;
    }

    private static void waitFor(List<String> events, String event) throws InterruptedException {
        // Gives up after 10 seconds without failing; the caller's assertions catch a timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!events.contains(event) && !events.contains("failed") && System.currentTimeMillis() < end) {
            // Idling the main looper runs posted callbacks, which Robolectric does not run by
            // itself while the test thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
