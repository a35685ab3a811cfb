/*
 * Keeps a Firebase value listener on each card id reported by the repository's id stream and
 * funnels every snapshot into one PublishSubject. onCreate wires two pipelines: the id stream, run
 * on a new thread, calls syncListeners to attach and detach listeners, while the snapshot stream
 * is filtered, buffered into one-minute batches and passed through helper stages and deleteCards.
 * The listeners map is guarded by the service's monitor. onDestroy unsubscribes, detaches every
 * listener and then completes the subject.
 */
package cz.alrenex.androidskeleton.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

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
    /**
     * Holds the card-id subscription that onDestroy unsubscribes.
     */
    rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Maps each card id to the listener attached to that card's reference; syncListeners only ever
     * stores the shared valueListener.
     */
    private Map<String, ValueEventListener> listeners = new HashMap<>();
    /**
     * Hot subject: a snapshot emitted when nothing is subscribed, or after onCompleted, is lost.
     */
    private rx.subjects.PublishSubject<DataSnapshot> updates = rx.subjects.PublishSubject.create();

    public FirebaseHotDataService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getAppComponent().inject(this);
        subscriptions.add(cardIdSource.getHealthTypeNames().subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(this::syncListeners, Throwable::printStackTrace));

        updates.filter(HotDataListSupplier.getInstance())
                .buffer(1, TimeUnit.MINUTES, rx.schedulers.Schedulers.computation())
                .flatMap(new HotDataPipeline(this))
                .flatMap(cards -> cardIdSource.deleteCards((List<Card>) cards))
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .flatMap(new HotDataFlatMapper(this))
                .subscribe(HotDataRefreshAction.getInstance(), HotDataErrorAction.getInstance());
    }

    /**
     * Returns true only while UpdateBaseService reports it is not running.
     */
    static Boolean isHotSyncEnabled() {
        new StringBuilder("hot firebase: ").append(UpdateBaseService.isRunning());
        return !UpdateBaseService.isRunning();
    }

    /**
     * Consumes a pending mark: HashSet.remove returns true when the key was present, so a marked
     * id gives false once and true afterwards. Example: after addPendingId("a"), the next snapshot
     * for "a" gives false and the one after it gives true.
     */
    static Boolean isRemoteChange(DataSnapshot dataSnapshot) {
        return !pendingIds.remove(dataSnapshot.getKey());
    }

    static Boolean isCardPresent(Card card) {
        return card != null;
    }

    /**
     * Sets the contacts in place and returns the same card, so it can serve as a mapping step.
     */
    static Card withContacts(Card card, List list) {
        card.setContacts(list);
        return card;
    }

    static void onHotDataProcessed() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the id stream first, so no new id list arrives to re-attach listeners while they
        // are being removed.
        subscriptions.unsubscribe();
        // Same monitor as syncListeners and removeListener, which run on other threads.
        synchronized (this) {
            for (Map.Entry<String, ValueEventListener> entry : listeners.entrySet()) {
                hotDataRepository.cardRef(entry.getKey()).removeEventListener(entry.getValue());
            }
            listeners.clear();
        }
        // Ends the snapshot pipeline; onDataChange calls that arrive later are dropped by the
        // completed subject.
        updates.onCompleted();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Marking an id twice before its snapshot still skips only one snapshot, because the set holds
     * no duplicates.
     */
    public static void addPendingId(String cardId) {
        if (pendingIds != null) {
            pendingIds.add(cardId);
        }
    }

    /**
     * Detaches the shared valueListener from the card's reference and forgets the id, under the
     * same monitor as syncListeners.
     */
    final synchronized void removeListener(String key) {
        hotDataRepository.cardRef(key).removeEventListener(valueListener);
        listeners.remove(key);
    }

    /**
     * One listener instance is shared by every card reference; it only forwards each snapshot to
     * updates, and cancellations are ignored.
     */
    private ValueEventListener valueListener = new ValueEventListener() {
        @Override
        public final void onDataChange(DataSnapshot dataSnapshot) {
            updates.onNext(dataSnapshot);
        }

        @Override
        public final void onCancelled(DatabaseError databaseError) {

        }
    };

    /**
     * Reconciles in two passes. Ids missing from activeIds are detached and removed through the
     * iterator, which avoids a ConcurrentModificationException. Ids without a listener then get
     * valueListener. Example: listeners {a, b} and activeIds [b, c] removes a, keeps b and adds c.
     * A repeated id is attached only once, because containsKey sees the earlier put.
     */
    private synchronized void syncListeners(List<String> activeIds) {
        for (Iterator<String> iterator = listeners.keySet().iterator(); iterator.hasNext(); ) { //remove current listeners that are not active
            String currentActive = iterator.next();
            if (!activeIds.contains(currentActive)) {
                hotDataRepository.cardRef(currentActive).removeEventListener(listeners.get(currentActive));
                iterator.remove();
            }
        }
        for (String activeId : activeIds) { //add listeners to active ids
            if (!listeners.containsKey(activeId)) {
                hotDataRepository.cardRef(activeId).addValueEventListener(valueListener);
                listeners.put(activeId, valueListener);
            }
        }
    }

}
