package cz.alrenex.androidskeleton.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.database.a_2;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.files.CardReferences;
import cz.alrenex.androidskeleton.files.CardRepository;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FirebaseHotDataService extends Service {
    public static final String TAG = FirebaseHotDataService.class.getName();

    // Card ids whose next snapshot is skipped instead of being processed
    static HashSet<String> pendingIds = new HashSet<>();
    @Inject HealthRepository2 cardIdSource;
    @Inject CardRepository hotDataStore;
    @Inject HealthDataApi hotDataSource;
    @Inject CardReferences hotDataRepository;
    e.j.b_2 subscriptions = new e.j.b_2();
    private Map<String, com.google.firebase.database.m> listeners = new HashMap<>();
    private e.i.b_2<a_2> updates = e.i.b_2.g();

    public FirebaseHotDataService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
        // The set of card ids to watch drives which database listeners are attached.
        subscriptions.a(cardIdSource.getHealthTypeNames().b(e.h.a_2.a())
                .b(this::syncListeners));

        // Snapshots from every watched card feed one stream, which is processed off the main
        // thread.
        updates.c(HotDataListSupplier.getInstance())
                .a(new e.d.a.t(TimeUnit.MINUTES, e.h.a_2.b()))
                .d(new HotDataPipeline(this))
                .d(cardIdSource::getDoctorInCards)
                .b(e.h.a_2.a())
                .d(new HotDataFlatMapper(this))
                .a(HotDataRefreshAction.getInstance(), HotDataErrorAction.getInstance());
    }

    static Boolean isHotSyncEnabled() {
        new StringBuilder("hot firebase: ").append(UpdateBaseService.isRunning());
        // Hot sync is paused while the full update service runs, so both don't write the same
        // cards.
        return !UpdateBaseService.isRunning();
    }

    static Boolean isRemoteChange(a_2 dataSnapshot) {
        // remove returns true only once per pending id. A second snapshot for the same id counts
        // as remote.
        return !pendingIds.remove(dataSnapshot.d());
    }

    static Boolean isCardPresent(Card card) {
        return card != null;
    }

    static Card withContacts(Card card, List list) {
        card.setContacts(list);
        return card;
    }

    static void onHotDataProcessed() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        updates.onCompleted();
        subscriptions.unsubscribe();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void addPendingId(String cardId) {
        if (pendingIds != null) {
            pendingIds.add(cardId);
        }
    }

    /**
     * Detaches the shared listener from the card's reference before forgetting the key.
     */
    final synchronized void removeListener(String key) {
        hotDataRepository.cardRef(key).c(valueListener);
        listeners.remove(key);
    }

    /**
     * One listener instance is shared by all cards. Each snapshot is just forwarded into the
     * update stream.
     */
    private com.google.firebase.database.m valueListener = new com.google.firebase.database.m() {
        @Override
        public final void a(a_2 dataSnapshot) {
            updates.onNext(dataSnapshot);
        }

        @Override
        public final void a(com.google.firebase.database.b_2 databaseError) {

        }
    };

    /**
     * Synchronized because the id stream and removeListener both change the listener map.
     */
    private synchronized void syncListeners(List<String> activeIds) {
        // The iterator's remove is used so the map can shrink during the loop without a concurrent
        // modification error.
        for (Iterator<String> iterator = listeners.keySet().iterator(); iterator.hasNext(); ) { //remove current listeners that are not active
            String currentActive = iterator.next();
            if (!activeIds.contains(currentActive)) {
                hotDataRepository.cardRef(currentActive).c(listeners.get(currentActive));
                iterator.remove();
            }
        }
        for (String activeId : activeIds) { //add listeners to active ids
            // The key check stops the same listener being attached twice to one card.
            if (!listeners.containsKey(activeId)) {
                hotDataRepository.cardRef(activeId).a(valueListener);
                listeners.put(activeId, valueListener);
            }
        }
    }

}
