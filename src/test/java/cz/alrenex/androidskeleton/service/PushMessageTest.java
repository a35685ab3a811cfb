/*
 * Builds the Firebase messaging intent by hand and runs MyFirebaseMessagingService on it. The
 * gcm.notification.* extras describe the notification to show, and the other extras are message
 * data. A plain Application is configured so that the app's own Application class is not used. The
 * notifications shown are then read from Robolectric's shadow NotificationManager.
 */
package cz.alrenex.androidskeleton.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push delivered to MyFirebaseMessagingService (J53) is shown as a notification whose tap opens the screen
 * named by the message tag, with the message data as extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageTest {

    @Test
    public void pushBecomesANotificationOpeningItsTagWithItsData() {
        // The tag extra is the action the tap intent must carry, tip_id is data that must reach
        // the opened screen, and google.message_id must be left out of it.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "New tips")
                .putExtra("gcm.notification.body", "Three tips for a healthy winter")
                .putExtra("gcm.notification.tag", "nhvisions.familycare.TIPS")
                .putExtra("tip_id", "42")
                .putExtra("google.message_id", "0:1");

        // startCommand hands the push intent to the service, as a delivered message would.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.application
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New tips", NotificationCompat.getExtras(notification).getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Three tips for a healthy winter",
                NotificationCompat.getExtras(notification).getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent, i.e. what a
        // tap would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("nhvisions.familycare.TIPS", open.getAction());
        assertEquals("42", open.getStringExtra("tip_id"));
        // Delivery fields are not copied into the screen's extras, only the message data is.
        assertEquals(null, open.getStringExtra("google.message_id"));
    }

    @Test
    public void dataOnlyPushShowsNoNotification() {
        // No gcm.notification.* keys at all, so the message carries data only and nothing may be
        // shown.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("tip_id", "42")
                .putExtra("google.message_id", "0:2");

        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.application
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
