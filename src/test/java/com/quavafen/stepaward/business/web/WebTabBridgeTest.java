/*
 * Tests a web tab of MainActivity through DSBridge. setUp serves a list of two tabs from a
 * MockWebServer named by app.host. Each test starts MainActivity, clicks the second tab and idles
 * the main looper, so that the tab's fragment and its SceneSdkWebView are created. The first test
 * calls the page-side bridge object through reflection, once without a callback and once with one.
 * The second recreates the activity and counts the restored tab's child fragments. The third takes
 * the CustomWebInterface out of DWebView's registered objects and checks that destroying the
 * activity unregisters it from EventBus.
 */
package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.fragment.IdiomFragment;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.MainPageTest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import wendu.dsbridge.DWebView;

/**
 * A web tab's page calls the app through DSBridge (window._dsbridge.call); the tab's ChildSceneWebFragment
 * added CustomWebInterface to its SceneSdkWebView, so the call reaches it and the answer goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTabBridgeTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets the same answer, a list of two tabs with ids 0 and 4 in index
                // order, so the tab layout has two entries and child 1 is the tab the tests open.
                return new MockResponse().setBody("{\"\":[{\"id\":0,\"index\":0,\"type\":1,\"title\":\"A\"},"
                        + "{\"id\":4,\"index\":1,\"type\":1,\"title\":\"B\"}]}");
            }
        });
        server.start();
        // The server URL without its trailing slash becomes the host that the app's network code
        // reads.
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pageCallReachesCustomWebInterface() throws Exception {
        MainActivity main = MainPageTest.startMain();
        ((LinearLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SceneSdkWebView page = main.getCurrentFragment().getView().findViewById(R.id.sign_fuli_webview);
        WebView webView = page.getWebView();
        // The shadow WebView keeps each JavaScript interface added to it under its name, and the
        // page script reaches the bridge under _dsbridge.
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        // setAccessible lets the reflective calls go through even when the bridge's class is not
        // public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);

        // A call without _dscbstub is answered at once through the return value, and that answer
        // must carry the risk labels, including isRoot.
        String labels = (String) call.invoke(bridge, "getRiskLable", "{\"data\":{}}");
        assertTrue(labels, labels.contains("isRoot"));

        // With _dscbstub set to cb7, the answer comes later as script. After the looper runs, the
        // last script the WebView evaluated must call cb7 with false, and no calendar permission
        // is granted in this test.
        call.invoke(bridge, "checkCalenderPermission", "{\"data\":{},\"_dscbstub\":\"cb7\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb7(") && answer.contains("false"));
    }

    @Test
    public void restoredWebTabKeepsOnePage() throws Exception {
        // setup runs the activity until it is resumed; startMain(controller) then brings it to the
        // main page, and child 1 of the tab layout is clicked to open the web tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((LinearLayout) MainPageTest.startMain(controller).findViewById(R.id.main_tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and rebuilds it from its saved state, so the fragment
        // manager restores the tab together with its saved child page.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the restored tab's saved page goes back into its container, where the new page replaces it
        for (Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof IdiomFragment) {
                // Exactly one child fragment shows that the saved page was replaced and the new
                // one not stacked on it; the test ends at the first IdiomFragment it finds.
                assertEquals(1, tab.getChildFragmentManager().getFragments().size());
                return;
            }
        }
        fail("no restored web tab");
    }

    @Test
    public void closedWebTabLetsGoOfItsBridge() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((LinearLayout) MainPageTest.startMain(controller).findViewById(R.id.main_tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SceneSdkWebView page = controller.get().getCurrentFragment().getView().findViewById(R.id.sign_fuli_webview);
        // javascriptObjects is DWebView's private map of registered objects; the entry read from
        // it must be a CustomWebInterface.
        Field objects = DWebView.class.getDeclaredField("javascriptObjects");
        objects.setAccessible(true);
        Object bridge = ((Map<?, ?>) objects.get(page.getWebView())).get("");
        assertTrue(bridge instanceof CustomWebInterface);

        // Destroying the activity tears down the tab, and after that the bridge object must no
        // longer be an EventBus subscriber.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EventBus.getDefault().isRegistered(bridge));
    }
}
