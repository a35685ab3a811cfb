/*
 * Follows one change made in the synced database until it reaches SQLite through
 * FirebaseHotDataService. scheduleUpdates starts the service; the test builds it from that intent,
 * injects it, and stores one card both locally and remotely. It swaps the computation scheduler
 * for a TestScheduler before onCreate, so the minute-long batches run only when the test moves
 * that clock. Private fields read by reflection show when the card is being watched and the batch
 * stream is subscribed. Last, with UpdateBaseService.running set, a further remote change must not
 * be applied. tearDown resets RxJavaHooks so the fake clock does not reach other tests.
 */
package cz.alrenex.androidskeleton.service;

import android.content.Intent;

import backend.BackendServer;

import com.google.firebase.database.FirebaseDatabase;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.subjects.PublishSubject;
import rx.schedulers.TestScheduler;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live sync (J51): started with the app's other sync work, the hot-data service listens to
 * each member of this device in the synced data, and a change made there by another device reaches
 * SQLite with the next minute's batch, unless the full sync is running.
 */
@RunWith(RobolectricTestRunner.class)
public class HotDataSyncTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaHooks.reset();
        AppTests.tearDown();
    }

    @Test
    public void changeFromAnotherDeviceReachesTheLocalMember() throws Exception {
        // started with the app's other sync work, when the dashboard opens
        App app = (App) RuntimeEnvironment.getApplication();
        app.scheduleUpdates();
        // Keeps the last matching start. If none is found, it stays null and the assertion below
        // fails.
        Intent started = null;
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            if (FirebaseHotDataService.class.getName().equals(service.getComponent().getClassName())) {
                started = service;
            }
        }
        assertNotNull(started);
        // get() without create(): onCreate is called by hand further down, after the scheduler
        // hook is in place.
        FirebaseHotDataService hot = Robolectric.buildService(FirebaseHotDataService.class, started).get();
        App.getAppComponent().inject(hot);
        Card card = new Card();
        card.setId("4000");
        card.setName("Old Name");
        card.setGender("female");
        card.setContacts(new ArrayList<>());
        card.setTreatments(new ArrayList<>());
        card.setRecords(new ArrayList<>());
        card.setVisits(new ArrayList<>());
        card.setUpdatedAt(new Date());
        hot.cardIdSource.addHealthCard(card).toBlocking().first();
        Object[] saved = new Object[1];
        // The remote copy is written asynchronously, and saved is polled until it is set.
        hot.hotDataSource.updateCard("4000", card).subscribe(c -> saved[0] = c, Throwable::printStackTrace);
        await(() -> saved[0]);

        // the minute of the batches, on a clock of the test's
        TestScheduler clock = new TestScheduler();
        // From here on, every lookup of the computation scheduler returns clock, so a delay of one
        // minute passes only through advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        hot.onCreate();
        // watching the member, its batches running (both are set up on threads of their own)
        Field listeners = FirebaseHotDataService.class.getDeclaredField("listeners");
        Field updates = FirebaseHotDataService.class.getDeclaredField("updates");
        listeners.setAccessible(true);
        updates.setAccessible(true);
        // Ready once "4000" is a key of listeners and the updates subject has at least one
        // subscriber.
        await(() -> ((Map<?, ?>) listeners.get(hot)).containsKey("4000")
                && ((PublishSubject<?>) updates.get(hot)).hasObservers());
        clock.advanceTimeBy(1, TimeUnit.MINUTES); // the value the listener got first

        FirebaseDatabase.getInstance().getReference("cards").child("4000").child("name").setValue("New Name");
        // One more minute flushes the batch that holds the rename.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        await(() -> "New Name".equals(hot.cardIdSource.getCardList().toBlocking().first().get(0).getName()));

        // while the full sync runs, changes seen live are left to it
        UpdateBaseService.running = true;
        try {
            FirebaseDatabase.getInstance().getReference("cards").child("4000").child("name").setValue("Paused Name");
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            // A real pause gives the off-thread work time to act, because an update that should
            // not happen cannot be polled for.
            Thread.sleep(500);
            assertEquals("New Name", hot.cardIdSource.getCardList().toBlocking().first().get(0).getName());
        } finally {
            UpdateBaseService.finishUpdate();
        }
        // onDestroy pairs with the onCreate called by hand above.
        hot.onDestroy();
    }
}
