/*
 * Manages system-calendar reminders through CalendarContract. It checks and requests read/write
 * calendar permission, inserts events with an on-time alert, finds events by title and start time,
 * and deletes them. Each event id it inserts is added to a string set in a private
 * SharedPreferences file, and deleteCalendarEvents clears that set once every listed delete
 * succeeds. The query and insert paths return false or do nothing without permission.
 * checkCalendarPermission asks for permission first and reports the outcome through a callback.
 */
package com.quavafen.stepaward.business.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * 系统日历提醒：权限、添加、查询、删除；记下本应用添加的事件id
 */
public class CalendarUtils {

    private static final String PREF_NAME = "calendar_events";
    private static final String KEY_EVENT_IDS = "event_ids";
    /**
     * Ten minutes in milliseconds: 10 * 60 * 1000 = 600000, added to the start to give the event
     * end.
     */
    private static final long EVENT_DURATION = 10 * 60 * 1000L;

    public interface Callback {
        void onResult(boolean result);
    }

    public static boolean hasCalendarPermission(Context context) {
        // Both READ and WRITE must be granted; holding only one counts as no permission.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCalendarPermission(Callback callback) {
        // Requests the calendar permission group through PermissionUtils; the callback must be
        // non-null and gets true only from onGranted.
        PermissionUtils.permission(PermissionConstants.CALENDAR)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.onResult(true);
                    }

                    @Override
                    public void onDenied() {
                        callback.onResult(false);
                    }
                })
                .request();
    }

    public static void checkCalendarPermission(Callback callback) {
        // Checks against the application context, so no Activity is needed to answer when
        // permission is already held.
        if (hasCalendarPermission(Utils.getApp())) {
            callback.onResult(true);
        } else {
            requestCalendarPermission(callback);
        }
    }

    public static boolean addReminder(Context context, String title, long startMillis) {
        if (!hasCalendarPermission(context)) {
            return false;
        }
        // Uses the first calendar row the provider returns; -1 means there is none, and nothing is
        // inserted.
        long calendarId = getCalendarAccountId(context);
        if (calendarId < 0) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // Example: a start of 1,000,000 ms gives an end of 1,600,000 ms.
        event.put(CalendarContract.Events.DTEND, startMillis + EVENT_DURATION);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // CalendarContract needs a timezone on inserted events; the device default is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        // parseId reads the trailing numeric segment of the returned URI as the new event id.
        long eventId = ContentUris.parseId(eventUri);
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // 0 minutes puts the alert at the event start.
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // The return value depends only on the event insert; the result of this reminder insert
        // does not affect it.
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);

        // Read, add and write back; getCalendarIds returns a copy, so the set held by
        // SharedPreferences is not modified in place.
        HashSet<String> ids = getCalendarIds();
        ids.add(String.valueOf(eventId));
        saveIds(ids);
        return true;
    }

    public static void cancelReminder(String title) {
        Context context = Utils.getApp();
        if (!hasCalendarPermission(context)) {
            return;
        }
        // Deletes every event in the provider whose title matches exactly, not only events this
        // class added, and leaves the stored id set unchanged.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }

    /**
     * 日历中已有该提醒，或没有时添加成功
     */
    public static boolean hasCalendarEvent(Context context, String title, long startMillis) {
        if (!hasCalendarPermission(context)) {
            return false;
        }
        // try-with-resources closes the cursor; a match needs both the exact title and the exact
        // start in milliseconds.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, String.valueOf(startMillis)}, null)) {
            // One or more matches count as present.
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        }
        // Falls through to addReminder, so this call can create the event, and it returns
        // addReminder's result.
        return addReminder(context, title, startMillis);
    }

    /**
     * 本应用添加过的日历事件id
     */
    public static HashSet<String> getCalendarIds() {
        Set<String> ids = prefs().getStringSet(KEY_EVENT_IDS, null);
        // Copied into a new HashSet because the set from getStringSet must not be modified; a
        // missing key gives an empty set.
        return ids == null ? new HashSet<>() : new HashSet<>(ids);
    }

    public static void deleteCalendarEvents(HashSet<String> ids, Context context,
                                            Callback permissionCallback, Callback resultCallback) {
        // The permission result is reported first, and deletion runs only if permission was
        // granted.
        checkCalendarPermission(granted -> {
            permissionCallback.onResult(granted);
            if (!granted) {
                return;
            }
            boolean success = true;
            for (String id : ids) {
                try {
                    // A non-numeric id makes parseLong throw; the loop marks the batch as failed
                    // and goes on with the remaining ids.
                    Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(id));
                    context.getContentResolver().delete(uri, null, null);
                } catch (Exception e) {
                    success = false;
                }
            }
            // Only a thrown exception counts as failure; a delete that matches zero rows does not.
            // On success the whole stored set is cleared, not just the ids passed in.
            if (success) {
                saveIds(new HashSet<>());
            }
            resultCallback.onResult(success);
        });
    }

    private static long getCalendarAccountId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // moveToFirst is false for an empty result, which leads to -1.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    private static void saveIds(HashSet<String> ids) {
        // apply writes to disk in the background, while a read right after it already sees the new
        // set in memory.
        prefs().edit().putStringSet(KEY_EVENT_IDS, ids).apply();
    }

    private static SharedPreferences prefs() {
        // Resolved through the application context on each call.
        return Utils.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
