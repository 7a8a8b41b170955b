/*
 * Checks calendar reminder writes under Robolectric. Both calendar permissions are granted, and a
 * fake calendars cursor reads 7 for every ID. A reminder added through CustomWebInterface must
 * then become one insert into the events table with that calendar ID and start time. Confirming
 * DeleteCalendarTipsDialog must then issue one delete and leave CalendarUtils with no calendar
 * IDs. The assertions read the inserts and deletes that ShadowContentResolver records for the
 * application's resolver.
 */
package com.quavafen.stepaward.business.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.CalendarContract;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.web.CustomWebInterface;
import com.quavafen.stepaward.module.main.dialog.DeleteCalendarTipsDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * A web page asks CustomWebInterface to add a calendar reminder (the item keys are hidden strings, "");
 * DeleteCalendarTipsDialog's confirm deletes the reminders the app added.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarReminderTest {

    @Test
    public void reminderInsertedThenDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The cursor answers the calendars query: moveToFirst reports a row, every getLong returns
        // 7, and close does nothing.
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public long getLong(int column) {
                return 7;
            }

            @Override
            public void close() {
            }
        });

        // The callback ignores the answer, since only the resolver's record is checked. The start
        // time 1700000000000 is in epoch milliseconds and must arrive unchanged as DTSTART.
        new CustomWebInterface().insertCalenderMsgItem(new JSONObject("{\"\":[{\"\":1700000000000}]}"), answer -> { });
        ShadowContentResolver.InsertStatement event = resolver.getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getUri());
        assertEquals(7L, event.getContentValues().getAsLong(CalendarContract.Events.CALENDAR_ID).longValue());
        assertEquals(1700000000000L, event.getContentValues().getAsLong(CalendarContract.Events.DTSTART).longValue());

        // The dialog is built on the application context and never shown; a click on its confirm
        // image must produce the one delete checked below.
        new DeleteCalendarTipsDialog(app).findViewById(R.id.dialog_delete_image_comfirm).performClick();
        assertEquals(1, resolver.getDeletedUris().size());
        assertEquals(0, CalendarUtils.getCalendarIds().size());
    }
}
