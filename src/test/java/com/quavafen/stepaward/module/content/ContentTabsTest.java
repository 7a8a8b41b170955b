/*
 * Checks the main page's content tabs against a mock server that answers every request with the
 * same four-tab list. The first test starts the main page, checks that the first tab's page is
 * already current, then clicks each remaining tab. After each click it idles the main looper so
 * the fragment switch runs, and checks the page type and that its view exists. The second test
 * detaches and re-attaches the news fragment with synchronous commits, and checks that the
 * recreated ViewPager shows the same page count as before.
 */
package com.quavafen.stepaward.module.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.MainPageTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Content pages on the main tab bar: news 135, novel 133, video 131 and 132, each opened by its tab.
 * Envelope keys are hidden strings (decode gives ""), so every answer is the tab list under "".
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {

    /**
     * Four entries with index 0 to 3; their order matches the pages array in the first test, so
     * tab child i shows pages[i].
     */
    private static final String TABS = "{\"\":[{\"id\":135,\"index\":0,\"type\":1,\"title\":\"A\"},"
            + "{\"id\":133,\"index\":1,\"type\":1,\"title\":\"B\"},"
            + "{\"id\":131,\"index\":2,\"type\":1,\"title\":\"C\"},"
            + "{\"id\":132,\"index\":3,\"type\":1,\"title\":\"D\"}]}";

    /**
     * A new server is made in each setUp, because a MockWebServer cannot be started again after
     * shutdown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The dispatcher ignores the path, so every request gets TABS, whatever endpoint it is
        // for.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(TABS);
            }
        });
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void eachContentTabOpensItsPage() throws Exception {
        MainActivity main = MainPageTest.startMain();
        LinearLayout tabs = main.findViewById(R.id.main_tab_layout);
        assertEquals(4, tabs.getChildCount());
        // Index 0 is already shown when the main page starts, before any click.
        assertTrue(main.getCurrentFragment() instanceof BaiduNewsFragment);

        Class<?>[] pages = {BaiduNewsFragment.class, CsjNovelFragment.class, CsjVideoFragment.class,
                KsVideoFragment.class};
        // The loop starts at 1 because the page at 0 was checked above without a click.
        for (int i = 1; i < pages.length; i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            BaseFragment current = main.getCurrentFragment();
            assertTrue(pages[i].isInstance(current));
            // A non-null view means the fragment's view was created, not just that the fragment
            // was selected.
            assertNotNull(current.getView());
        }
    }

    @Test
    public void aRecreatedNewsViewShowsItsChannelsAgain() throws Exception {
        MainActivity main = MainPageTest.startMain();
        BaseFragment news = main.getCurrentFragment();
        assertEquals(1, ((ViewPager) news.getView().findViewById(R.id.vp_news)).getAdapter().getCount());
        // commitNow makes detach destroy the view at once, and the attach on the next line builds
        // a new one.
        main.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The count is read from the new view's ViewPager, so a count of zero would mean the
        // recreated view lost its channels.
        assertEquals(1, ((ViewPager) news.getView().findViewById(R.id.vp_news)).getAdapter().getCount());
    }
}
