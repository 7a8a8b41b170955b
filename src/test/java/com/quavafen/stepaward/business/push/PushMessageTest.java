/*
 * Drives a push message from end to end. After the application has registered with JPush, a
 * message broadcast goes to the app's own receivers and the notification they post is checked for
 * its title. Its content intent is then fired, to check that OpenClickActivity starts and in turn
 * starts LaunchActivity. The main looper is idled after the broadcast and after the send, because
 * the delivery and the activity start are both queued on it.
 */
package com.quavafen.stepaward.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.quavafen.stepaward.module.lauch.LaunchActivity;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application starts JPush; a message JPush hands to PushMessageReceiver is posted as a notification,
 * and a tap on it goes through OpenClickActivity to the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void receivedMessagePostsNotificationAndTapOpensApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A non-empty registration ID shows that the application had already started JPush when
        // Robolectric created it.
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());

        // setPackage limits the broadcast to this app, so only its receivers see it; EXTRA_EXTRA
        // carries an empty JSON object.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_CALLBACK, JPushInterface.CALLBACK_MESSAGE)
                .putExtra(JPushInterface.EXTRA_TITLE, "Walk now")
                .putExtra(JPushInterface.EXTRA_CONTENT, "500 steps to go")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification must have been posted, and its title must be the broadcast's
        // title.
        assertEquals(1, posted.size());
        assertEquals("Walk now", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        posted.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenClickActivity.class.getName(), open.getComponent().getClassName());
        // OpenClickActivity is built with the intent that was captured, so it gets the extras the
        // notification carried. setup takes it through create, start and resume, and by then it
        // must have started LaunchActivity.
        Robolectric.buildActivity(OpenClickActivity.class, open).setup();
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
