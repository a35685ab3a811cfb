/*
 * Follows one visit reminder from storage to its screen. The test stores a card with e-mail
 * reminders and a future visit through the injected repository, then waits for the repository to
 * hold a notification for that card. It fires that notification through
 * NotificationFireService.onReceive and opens NotifyActivity from the posted notification's
 * content intent. The screen must remove the notification, show the visit and member, start a send
 * intent for the member's address, and open the dashboard from its detail button.
 */
package cz.alrenex.androidskeleton.ui.fragment.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.service.NotificationFireService;
import cz.alrenex.androidskeleton.ui.activity.DashboardActivity;
import cz.alrenex.androidskeleton.ui.activity.NotifyActivity;

import nhvisions.familycare.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reminder screen as a tap on a visit reminder opens it (J25): the reminder is taken off the
 * status bar, the visit and member are shown, a member with e-mail reminders gets the e-mail to
 * send, and "detail" leads to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyScreenTest {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    @After
    public void tearDown() throws Exception {
        AppTests.tearDown();
    }

    @Test
    public void tappedVisitReminderShowsTheVisitAndSendsTheMembersEmail() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationFireService receiver = new NotificationFireService();
        // The presenter is built only so injection fills its doctorRepository field, which is the
        // app's repository.
        cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter injected =
                new cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter();
        App.getAppComponent().inject(injected);
        HealthRepository2 store = injected.doctorRepository;
        Card card = new Card();
        card.setId("card-eva");
        card.setName("Eva");
        card.setNotifyEmail(true);
        card.setEmail("eva@example.com");
        store.addHealthCard(card).toBlocking().first();
        DoctorVisit visit = new DoctorVisit();
        visit.setId("v-1");
        visit.setCardId(card.getId());
        visit.setName("Dr. Novak");
        visit.setDate(new Date(System.currentTimeMillis() + DAY));
        // The visit is one day ahead and its reminder half a day ahead (DAY / 2 = 43,200,000 ms),
        // so both are in the future.
        visit.setNotifyAt(new Date(System.currentTimeMillis() + DAY / 2));
        store.addHealthDoctorVisit(visit).toBlocking().first();
        // The reminder appears in the store only after the visit is added; await polls until the
        // card has one and returns the first.
        HealthNotification reminder = await(() -> {
            java.util.List<HealthNotification> stored = store.getNotificationsForCard(card.getId()).toBlocking().first();
            return stored.isEmpty() ? null : stored.get(0);
        });

        // Calls the receiver directly with extras built from the stored reminder, so no alarm has
        // to fire.
        receiver.onReceive(context, new Intent().putExtras(NotificationFireService.notificationExtras(reminder)));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the hash of the reminder's id; the await below only
        // ends if one was posted under that id.
        int id = reminder.getId().hashCode();
        Notification shown = await(() -> shadowOf(manager).getNotification(id));
        // The intent saved in the PendingIntent is what a tap would start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotifyActivity.class.getName(), tap.getComponent().getClassName());

        NotifyActivity screen = Robolectric.buildActivity(NotifyActivity.class, tap).setup().get();
        // Opening the screen alone must remove the notification from the status bar.
        assertNull(shadowOf(manager).getNotification(id));
        TextView name = (TextView) screen.findViewById(R.id.txt_name);
        // The fields fill asynchronously, so the test waits for the visit name before reading the
        // others.
        await(() -> "Dr. Novak".equals(name.getText().toString()));
        assertEquals("Eva", ((TextView) screen.findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals(context.getString(R.string.doctor_visit),
                ((TextView) screen.findViewById(R.id.txt_type)).getText().toString());

        // The send intent is already started during setup, so it is the first activity the screen
        // started.
        Intent email = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("eva@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Dr. Novak", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // The next started activity after the detail click must be the dashboard.
        screen.findViewById(R.id.btn_detail).performClick();
        // lets ButterKnife's click guard (static, re-enabled by a posted task) take clicks again
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
