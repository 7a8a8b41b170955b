/*
 * Checks that the drink tab records a drink for today. A queue of identical responses offers a
 * single tab, id 21. The test starts the main page, then stores a drink with today's day-of-year
 * field but a timestamp one year back. It opens the tab and clicks the add view found by tag. The
 * progress text, the count and the repository's list for today must all show just the one new
 * drink, so the old record must not count as today.
 */
package com.quavafen.stepaward.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gmiles.drinkcounter.bean.DrinkBean;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;
import com.quavafen.stepaward.module.main.MainPageTest;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import unnamed.DrinkClock;
import unnamed.DrinkRecordRepository;

/** The drink tab (id 21), chosen on the main page, records a drink. */
@RunWith(RobolectricTestRunner.class)
public class DrinkWrapperFragmentTest {

    /**
     * The field is built with the test instance, so each test has its own server, and tearDown
     * shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // A queued response is used by one request only, so 20 copies cover at most 20 requests
        // the app makes while starting up and opening the tab.
        for (int i = 0; i < 20; i++) {
            server.enqueue(new MockResponse().setBody("{\"\":[{\"id\":21,\"index\":0,\"type\":1,\"title\":\"Drink\"}]}"));
        }
        server.start();
        System.setProperty("app.host", server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void drinkTabRecordsADrink() throws Exception {
        MainActivity main = MainPageTest.startMain();
        // a drink on this day of the year, last year, is not today's
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // For example, if today is day 100, lastYear becomes day 100 of the year before, at the
        // current time of day.
        lastYear.set(Calendar.DAY_OF_YEAR, DrinkClock.todayDayOfYear());
        // The stored day-of-year matches today's, so only the timestamp separates this record from
        // today's drinks.
        new DrinkRecordRepository(main).insertDrink(new DrinkBean(null, DrinkClock.todayDayOfYear(), 250, lastYear.getTimeInMillis()));
        LinearLayout tabs = main.findViewById(R.id.main_tab_layout);
        // The tab list has one entry, so child 0 is the drink tab.
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getCurrentFragment() instanceof DrinkWrapperFragment);

        View root = main.getCurrentFragment().getView();
        root.findViewWithTag("drink_add").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The old 250 record would add to the shown total if it were counted as today, so these
        // values show only the newly added drink.
        assertEquals("250ml", ((TextView) root.findViewWithTag("drink_progress")).getText().toString());
        assertEquals("1", ((TextView) root.findViewWithTag("drink_count")).getText().toString());
        // The list is read from a new repository instance, so the count comes from storage and not
        // from the fragment's own state.
        assertEquals(1, new DrinkRecordRepository(main).getTodayDrinks().size());
    }
}
