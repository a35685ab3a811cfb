package cz.alrenex.androidskeleton.service;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import backend.BackendServer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.AppTests;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Medicament;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static cz.alrenex.androidskeleton.AppTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The data sync (J48) as the hourly task (J49) runs it: App.scheduleUpdates registers the periodic task, whose
 * service starts the sync service; that one brings the synced members into SQLite, sends the local ones to the
 * synced data and stores the insurers and medicaments of the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {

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
        AppTests.tearDown();
    }

    private static Card card(String id, String name) {
        Card card = new Card();
        card.setId(id);
        card.setName(name);
        card.setGender("male");
        card.setContacts(new ArrayList<>());
        card.setTreatments(new ArrayList<>());
        card.setRecords(new ArrayList<>());
        card.setVisits(new ArrayList<>());
        card.setUpdatedAt(new Date());
        return card;
    }

    /** The name under cards/{card} in the synced data, or null. */
    private static Object synced(String cardId) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("cards").child(cardId).child("name")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(Object.class); }
                    @Override public void onCancelled(DatabaseError error) { }
                });
        return value[0];
    }

    /** The count-th start of the service recorded since the last clearStartedServices. */
    private static Intent started(App app, Class<?> service, int count) throws Exception {
        return await(() -> {
            int seen = 0;
            for (Intent intent : shadowOf(app).getAllStartedServices()) {
                if (service.getName().equals(intent.getComponent().getClassName()) && ++seen == count) {
                    return intent;
                }
            }
            return null;
        });
    }

    @Test
    public void periodicTaskRunsTheSyncBothWaysAndStoresDefaultsAndMedicaments() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        UpdateBaseService sync = Robolectric.buildService(UpdateBaseService.class).get();
        App.getAppComponent().inject(sync);
        // a member only in the synced data, one only on this device
        Object[] saved = new Object[1];
        sync.cardSource.updateCard("1000", card("1000", "Remote Member")).subscribe(c -> saved[0] = c, Throwable::printStackTrace);
        await(() -> saved[0]);
        sync.settingsSource.addHealthCard(card("2000", "Local Member")).toBlocking().first();
        shadowOf(app).clearStartedServices();

        app.scheduleUpdates();
        // the hourly task, handed to its service
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(3600_000L, alarms.getNextScheduledAlarm().interval);
        Intent task = started(app, UpdateService.class, 1);
        assertEquals(UpdateService.serviceName, task.getStringExtra("tag"));
        Robolectric.buildService(UpdateService.class, task).create().startCommand(0, 1);
        // the task starts the sync service, as scheduleUpdates itself did once
        Intent update = started(app, UpdateBaseService.class, 2);
        Robolectric.buildService(UpdateBaseService.class, update).create().startCommand(0, 1);

        List<Card> local = await(() -> {
            List<Card> cards = sync.settingsSource.getCardList().toBlocking().first();
            return cards.size() == 2 ? cards : null;
        });
        assertTrue(local.toString(), "Remote Member".equals(local.get(0).getName())
                || "Remote Member".equals(local.get(1).getName()));
        // the local one is sent to the synced data
        await(() -> "Local Member".equals(synced("2000")));
        assertEquals(7, (int) await(() -> {
            int size = sync.settingsSource.getInsuranceList().toBlocking().first().size();
            return size == 7 ? size : null;
        }));
        List<Medicament> found = await(() -> {
            List<Medicament> list = sync.settingsSource.searchMedicaments("Paral").toBlocking().first();
            return list.isEmpty() ? null : list;
        });
        assertEquals("Paralen 500", found.get(0).getName());
        await(() -> !UpdateBaseService.isRunning());
    }

    @Test
    public void aFailedSyncStillEndsTheRun() throws Exception {
        // no REST backend: the session the card sync asks for first can't be had
        BackendServer.stop();
        try {
            Robolectric.buildService(UpdateBaseService.class).create().get().onHandleIntent(new Intent());
            await(() -> !UpdateBaseService.isRunning());
        } finally {
            BackendServer.start(BackendServer.DEFAULT_PORT);
        }
    }
}
