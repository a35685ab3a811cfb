/*
 * Builds notifications through NotificationFactory for two reminder kinds:
 * HealthNotificationAction for a doctor visit and BirthdayNotificationAction for a card's
 * birthday. Both are Observable.OnSubscribe actions that the test runs blocking to get one
 * Notification. The factory reads the notification sound from the default shared preferences
 * through SharedPreferencesStore, so setUp writes that preference before the factory is created.
 */
package cz.alrenex.androidskeleton.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.presenter.preferences.SharedPreferencesStore;
import rx.Observable;

/**
 * The notification shown when a reminder fires (J46, J47): a doctor visit reminder and a birthday with its
 * "congratulate" action, sound from the app preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderNotificationTest {
    private Context context;
    private NotificationFactory factory;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.application;
        // commit writes synchronously, so the value is in place before anything reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("notification_sound", "content://media/internal/audio/media/7").commit();
        // The factory's second argument and the store's date formatter are null; the paths under
        // test are expected not to touch them.
        factory = new NotificationFactory(context, null,
                new SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(context), null));
    }

    /**
     * single() requires the action to emit exactly one value and complete; it fails on no value or
     * on several.
     */
    private static Notification built(Observable.OnSubscribe<?> action) {
        return (Notification) Observable.create(action).toBlocking().single();
    }

    @Test
    public void doctorVisitReminderOpensTheGivenScreen() {
        HealthNotification visit = new HealthNotification();
        visit.setId("visit-7");
        visit.setType(1);
        visit.setName("Dr. Novak");
        // The visit lies three days ahead of now.
        visit.setDate(new Date(System.currentTimeMillis() + 86400000L * 3));
        // Created here so the test can check that the notification keeps this very instance rather
        // than building its own.
        PendingIntent open = PendingIntent.getActivity(context, 1, new Intent("open"), 0);

        Notification notification = built(new HealthNotificationAction(factory, visit, open));

        assertEquals(context.getString(nhvisions.familycare.R.string.doctor_visit), NotificationCompat.getExtras(notification).getString(NotificationCompat.EXTRA_TITLE));
        // The expected text is the planned_visit string filled with the name and the date in the
        // default locale's short date and time format.
        assertEquals(context.getString(nhvisions.familycare.R.string.planned_visit, "Dr. Novak",
                java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT)
                        .format(visit.getDate())),
                NotificationCompat.getExtras(notification).getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertSame(open, notification.contentIntent);
        // The sound URI is the one written in setUp.
        assertEquals("content://media/internal/audio/media/7", notification.sound.toString());
        // Only the auto-cancel bit is checked; other flags may be set as well.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
    }

    @Test
    public void birthdayOffersACallOrAnEmailToCongratulate() {
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        card.setPhone("+420123456789");

        // With a phone number set, the single action dials it.
        Notification call = built(new BirthdayNotificationAction(factory, card));

        assertEquals("Birthday", NotificationCompat.getExtras(call).getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Eva has a birthday today",
                NotificationCompat.getExtras(call).getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals(1, NotificationCompat.getActionCount(call));
        NotificationCompat.Action action = NotificationCompat.getAction(call, 0);
        assertEquals("Congratulate", action.getTitle().toString());
        // Robolectric's shadow exposes the Intent the PendingIntent was created with.
        Intent dial = shadowOf(action.getActionIntent()).getSavedIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+420123456789", dial.getData().toString());

        // Without a phone but with an e-mail address, the action becomes a send intent addressed
        // to it.
        card.setPhone(null);
        card.setEmail("eva@example.org");
        Intent mail = shadowOf(NotificationCompat.getAction(built(new BirthdayNotificationAction(factory, card)), 0)
                .getActionIntent()).getSavedIntent();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("eva@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // With neither contact detail, no action is added.
        card.setEmail(null);
        assertEquals(0, NotificationCompat.getActionCount(built(new BirthdayNotificationAction(factory, card))));
    }
}
