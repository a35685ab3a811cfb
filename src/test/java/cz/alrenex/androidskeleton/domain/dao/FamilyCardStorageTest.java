/*
 * Robolectric tests that run the DAOs on SQLite through DaoManager and read every result through
 * now, which takes the first emission of a query or write observable. Each test stores items,
 * reads them back through the DAOs' own queries, and checks ordering, replacement of duplicates,
 * soft deletion, and what empty or unknown input gives. The DAO fields are plain instances that
 * only work once openDatabase has built the database with them, so that method runs before every
 * test.
 */
package cz.alrenex.androidskeleton.domain.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cz.alrenex.androidskeleton.domain.exception.NoItemDeletedException;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The DAOs on SQLite, opened the way the app module opens "database.db": a family member's card
 * with a treatment and its dosages, the treatment's notifications, and what the DAOs refuse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FamilyCardStorageTest {
    private CardDao cardDao;
    private TreatmentDao treatmentDao;
    private DosageDao dosageDao;
    private NotificationDao notificationDao;

    @Before
    public void openDatabase() {
        cardDao = new CardDao();
        treatmentDao = new TreatmentDao();
        dosageDao = new DosageDao();
        notificationDao = new NotificationDao();
        // UserDao is added as well, even though no test here calls it. All DAOs are added before
        // build.
        DaoManager.with(RuntimeEnvironment.getApplication())
                .databaseName("database.db")
                .version(3)
                .add(new UserDao()).add(cardDao).add(treatmentDao).add(dosageDao).add(notificationDao)
                .build();
    }

    // SQLBrite queries stay open and emit again on every change; the first emission is the state now
    private static <T> T now(Observable<T> query) {
        // The 5 s timeout turns a query that never emits into a TimeoutException instead of a test
        // that hangs.
        return query.timeout(5, TimeUnit.SECONDS).toBlocking().first();
    }

    /**
     * Every dosage built here is for day 0, so two of them differ only by treatment and time.
     */
    private static Dosage dosage(String treatmentId, String time, String amount) {
        Dosage dosage = new Dosage();
        dosage.setTreatment(treatmentId);
        dosage.setTime(time);
        dosage.setAmount(amount);
        dosage.setDay(0);
        return dosage;
    }

    @Test
    public void cardWithTreatmentAndTwoDosagesIsStoredReadChangedAndDeleted() {
        Card card = new Card();
        card.setId("card-1");
        card.setName("Jana");
        card.setType(0);
        card.setGender("female");
        // The birth date is given as raw epoch milliseconds so it can be compared exactly after
        // storing.
        card.setBirthDate(new Date(631152000000L));
        now(cardDao.storeItem(card));

        Treatment treatment = new Treatment();
        treatment.setId("tr-1");
        treatment.setName("Paralen 500");
        treatment.setCard(card.getId());
        // A start one day ago with daily repetition makes the treatment count as current for
        // getActualTreatments below.
        treatment.setDateStart(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        treatment.setRepeatEveryDay(true);
        now(treatmentDao.storeItem(treatment));
        // an open query emits again when its table is written
        TestSubscriber<List<Dosage>> watcher = new TestSubscriber<>();
        // The watcher stays subscribed across the batch insert. Its first value is the empty list,
        // and the insert must make the query emit a second time with both dosages.
        dosageDao.getItems("tr-1").subscribe(watcher);
        watcher.awaitValueCount(1, 5, TimeUnit.SECONDS);
        // The two dosages are inserted out of time order, so reading them back checks that they
        // are sorted by time.
        assertTrue(now(dosageDao.insertInBatch(Arrays.asList(
                dosage("tr-1", "20:00", "2"), dosage("tr-1", "08:30", "1")))));
        assertTrue(watcher.awaitValueCount(2, 5, TimeUnit.SECONDS));
        assertEquals(2, watcher.getOnNextEvents().get(1).size());
        watcher.unsubscribe();

        Card stored = now(cardDao.getItem("card-1"));
        assertEquals("Jana", stored.getName());
        assertEquals(631152000000L, stored.getBirthDate().getTime());
        List<Treatment> treatments = now(treatmentDao.getItems("card-1"));
        assertEquals(1, treatments.size());
        assertEquals("Paralen 500", treatments.get(0).getName());
        List<Dosage> dosages = now(dosageDao.getItems("tr-1"));
        assertEquals(2, dosages.size());
        // ordered by time, minutes derived from it
        assertEquals("08:30", dosages.get(0).getTime());
        // 510 is 8 × 60 + 30, the minutes of 08:30.
        assertEquals(510, dosages.get(0).getTimeInMinutes());
        assertEquals("2", dosages.get(1).getAmount());
        // getActualTreatments gives a count, not a list: one current treatment on card-1.
        assertEquals(Integer.valueOf(1), now(treatmentDao.getActualTreatments("card-1")));

        treatment.setName("Ibalgin 400");
        now(treatmentDao.updateItem("tr-1", treatment));
        // same day, time and treatment: the stored dosage is replaced, not added
        assertTrue(now(dosageDao.insertInBatch(Collections.singletonList(dosage("tr-1", "20:00", "3")))));
        assertEquals("Ibalgin 400", now(treatmentDao.getItem("tr-1")).getName());
        dosages = now(dosageDao.getItems("tr-1"));
        assertEquals(2, dosages.size());
        assertEquals("3", dosages.get(1).getAmount());
        // getItem looks a dosage up by treatment, day and minutes. 1200 is 20 × 60, the minutes of
        // 20:00, so it finds the replaced dosage.
        assertEquals("3", now(dosageDao.getItem("tr-1", 0, 1200)).getAmount());

        // deleteItems removes the dosage rows and reports how many were removed, here 2.
        // deleteTreatment reports the single treatment row it flagged.
        assertEquals(Integer.valueOf(2), now(dosageDao.deleteItems("tr-1")));
        assertEquals(Integer.valueOf(1), now(treatmentDao.deleteTreatment(treatment)));
        assertTrue(now(dosageDao.getItems("tr-1")).isEmpty());
        // a treatment is deleted softly: the row stays, flagged
        assertTrue(now(treatmentDao.getItem("tr-1")).isDeleted());

        // A soft-deleted card is still found by id, but it is left out of getItemsIds and of the
        // count by type.
        now(cardDao.deleteCard(stored));
        assertTrue(now(cardDao.getItem("card-1")).isDeleted());
        assertTrue(now(cardDao.getItemsIds()).isEmpty());
        assertEquals(Integer.valueOf(0), now(cardDao.getCardTypesCount(0)));
    }

    @Test
    public void treatmentNotificationsRoundTripThroughTheMapper() {
        Treatment treatment = new Treatment();
        treatment.setId("tr-2");
        HealthNotification notification = new HealthNotification();
        notification.setId("n-1");
        notification.setName("Paralen 500");
        notification.setType(0);
        notification.setDetailedType(2);
        notification.setCard("card-2");
        notification.setTreatment("tr-2");
        // The upcoming notification is three hours ahead, with its reminder 15 minutes earlier.
        // The past one lies two days back and has no notifyAt, type or detailed type set.
        Date date = new Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(3));
        Date notifyAt = new Date(date.getTime() - TimeUnit.MINUTES.toMillis(15));
        notification.setDate(date);
        notification.setNotifyAt(notifyAt);
        HealthNotification past = new HealthNotification();
        past.setId("n-0");
        past.setName("Paralen 500");
        past.setCard("card-2");
        past.setTreatment("tr-2");
        past.setDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)));
        // Both notifications go in one batch, and they share card-2 and tr-2. So only their dates
        // separate them in the card and treatment queries below.
        assertTrue(now(notificationDao.insertInBatch(Arrays.asList(notification, past))));

        HealthNotification read = now(notificationDao.getItem("n-1"));
        // equals is checked as well as the single fields, so the mapper must restore every field
        // that equals compares.
        assertEquals(notification, read);
        assertEquals("n-1", read.getId());
        assertEquals(date, read.getDate());
        assertEquals(notifyAt, read.getNotifyAt());
        assertEquals(2, read.getDetailedType());
        assertFalse(read.isNotified());
        // getItemsForTreatment returns the past notification and the upcoming one alike.
        assertEquals(2, now(notificationDao.getItemsForTreatment(treatment)).size());
        // the agenda shows only what is still ahead
        assertEquals(Collections.singletonList(notification), now(notificationDao.getCardItems("card-2")));
        // isCloseNotification is true while the upcoming notification is stored, and false after
        // both are deleted below.
        assertTrue(now(notificationDao.isCloseNotification()));

        read.setNotified(true);
        now(notificationDao.update(read));
        assertTrue(now(notificationDao.getItem("n-1")).isNotified());
        // Once n-1 is marked notified, only n-0 is left for planning, even though its date has
        // passed.
        List<HealthNotification> toPlan = now(notificationDao.getItemsForNotification());
        assertEquals(1, toPlan.size());
        assertEquals("n-0", toPlan.get(0).getId());

        // deleteTreatmentItems removes the rows for good, unlike the soft delete of a treatment:
        // it reports 2, and getItem gives null afterwards.
        assertEquals(Integer.valueOf(2), now(notificationDao.deleteTreatmentItems("tr-2")));
        assertNull(now(notificationDao.getItem("n-1")));
        assertFalse(now(notificationDao.isCloseNotification()));
    }

    @Test
    public void missingOrEmptyItemsChangeNothing() {
        Card unknown = new Card();
        unknown.setId("nobody");
        // materialize turns the error into a notification value, so the NoItemDeletedException is
        // read rather than thrown by toBlocking.
        Throwable error = cardDao.deleteCard(unknown).materialize().toBlocking().first().getThrowable();
        assertTrue(error instanceof NoItemDeletedException);
        assertTrue(now(cardDao.getItems()).isEmpty());

        // an empty batch commits nothing but still reports true; deleted items are skipped
        assertTrue(now(dosageDao.insertInBatch(Collections.<Dosage>emptyList())));
        Dosage deleted = dosage("tr-3", "10:00", "1");
        deleted.setDeleted(true);
        assertTrue(now(dosageDao.insertInBatch(Collections.singletonList(deleted))));
        assertTrue(now(dosageDao.getItems("tr-3")).isEmpty());
        // 600 is 10 × 60, the minutes of 10:00, so this asks for exactly the dosage that was
        // skipped.
        assertNull(now(dosageDao.getItem("tr-3", 0, 600)));
    }
}
