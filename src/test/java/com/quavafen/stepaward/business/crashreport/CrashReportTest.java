package com.quavafen.stepaward.business.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application sets the crash reporter up in notification mode: a crash posts a notification that
 * opens CrashReportDialog with the crash log (its extra key is a hidden string, "").
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void crashPostsNotificationOpeningReportDialog() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(CrashReportConstants.NOTIFICATION_ID);
        Intent dialog = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CrashReportDialog.class.getName(), dialog.getComponent().getClassName());
        assertTrue(dialog.getStringExtra("").contains("boom"));
    }
}
