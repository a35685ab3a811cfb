/*
 * Background IntentService that refreshes app data from the API each time it is started.
 * onHandleIntent injects its dependencies, raises a static running flag and subscribes three
 * independent RxJava chains, each on a new thread. The first syncs the cards against the locally
 * stored ones and prefetches their images. The second passes the defaults through
 * InsuranceMapper2. The third sends the medicaments to the repository's deleteMedicaments.
 * finishUpdate lowers the flag and isRunning reports it, while CardSnapshot carries the remote and
 * local card lists between steps of the sync chain.
 */
package cz.alrenex.androidskeleton.service;

import android.app.IntentService;
import android.content.Intent;

import com.squareup.picasso.Picasso;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.repository.ApiService;
import cz.alrenex.androidskeleton.repository.HealthDataApi;
import cz.alrenex.androidskeleton.repository.HealthRepository2;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.utils.AppUtils;

import rx.functions.Action1;
import rx.Observable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UpdateBaseService extends IntentService {

    public static final String serviceName = UpdateBaseService.class.getName();
    /**
     * Static, so it is shared across instances and can be read through isRunning without one. It
     * is set to true in onHandleIntent and back to false only in finishUpdate.
     */
    static boolean running = false;

    public UpdateBaseService() {
        super(serviceName);

    }

    @Inject
    ApiService syncRepository;

    @Inject
    HealthDataApi cardSource;

    @Inject
    HealthRepository2 settingsSource;

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection has to come first, because the three @Inject fields stay null until it runs
        // and every chain below reads them.
        App.getAppComponent().inject(this);
        // The flag is raised before any subscription is made. The chains then run on other
        // threads, and onHandleIntent returns without waiting for them.
        running = true;
        // Pairs the result of syncing the cards with the locally stored cards, prefetches images
        // for every card not marked deleted in both lists, then hands the snapshot on to
        // CardMergeEmitter and UpdateSyncFunc.
        syncRepository.applyErrorHandling(cardSource.getCards())
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .first()
                .flatMap(cards -> Observable.zip(Observable.just((Object) cards), settingsSource.getHealthCards(true).first(),
                        (remoteCards, localCards) -> new CardSnapshot((List<Card>) remoteCards, localCards))
                        .doOnNext((Action1<CardSnapshot>) cardSnapshot -> {
                            // Local cards are prefetched before remote ones. A card that appears
                            // in both lists is requested once for each list, and deleted cards are
                            // skipped in both loops.
                            for (Card card : cardSnapshot.localCards) {
                                if (!card.isDeleted()) {
                                    prefetchImages(card);
                                }
                            }
                            for (Card card : cardSnapshot.remoteCards) {
                                if (!card.isDeleted()) {
                                    prefetchImages(card);
                                }
                            }
                        }).flatMap(cardSnapshot -> Observable.create(new CardMergeEmitter(this, cardSnapshot))).flatMap(new UpdateSyncFunc(this)))
                .delay(200, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.computation())
                .subscribe(UpdateFinishAction.getInstance(), UpdateErrorAction.getInstance());

        // Independent of the card sync: it runs on its own new thread and does not wait for the
        // cards.
        syncRepository.getDefaults()
                .flatMap(new InsuranceMapper2(this))
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(UpdateStartAction.getInstance(), DownloadErrorAction.getInstance());

        // Each medicament result is flattened through settingsSource.deleteMedicaments, and errors
        // go to StackTraceLogAction.
        syncRepository.getMedicaments()
                .flatMap(settingsSource::deleteMedicaments)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(RefreshCompleteAction.getInstance(), StackTraceLogAction.getInstance());
    }

    /**
     * The counterpart of the assignment in onHandleIntent; until this runs, isRunning keeps
     * returning true.
     */
    static void finishUpdate() {
        running = false;
    }

    static void ignoreResult() {}

    static void ignoreOtherResult() {}

    /**
     * Reports whether an update has been started and not yet closed through finishUpdate.
     */
    public static boolean isRunning() {
        return running;
    }

    /**
     * Queues background downloads into Picasso's cache for the card photo, the insurance image and
     * the working-time value of each contact that is not deleted. fetch returns without waiting,
     * and its outcome is not observed.
     */
    private void prefetchImages(Card card) {
        Picasso.with(this).load(AppUtils.getImageUri(card.getPhoto())).fetch();
        Picasso.with(this).load(AppUtils.getImageUri(card.getInsuranceImage())).fetch();
        for (Doctor doctor : card.getContacts()) {
            if (!doctor.isDeleted()) {
                Picasso.with(this).load(AppUtils.getImageUri(doctor.getWorkingTime())).fetch();
            }
        }
    }

    /**
     * Each of these four methods returns Boolean true for any call, so each can serve as an
     * accept-everything predicate body.
     */
    static Boolean acceptValue() {
        return true;
    }

    static Boolean acceptItem() {
        return true;
    }

    static Boolean acceptEntry() {
        return true;
    }

    static Boolean acceptResult() {
        return true;
    }

    /**
     * Puts the card into exactly one of the deleted or active lists, based on its deleted flag;
     * the all list is left untouched.
     */
    static void sortCard(CardGroups cardGroups, Card card) {
        if (card.isDeleted()) {
            cardGroups.deleted.add(card);
        } else {
            cardGroups.active.add(card);
        }
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the enclosing service. It
     * holds the sync result next to the local card list that zip paired with it.
     */
    final class CardSnapshot {

        final List<Card> remoteCards;
        final List<Card> localCards;

        public CardSnapshot(List<Card> remoteCards, List<Card> localCards) {
            this.remoteCards = remoteCards;
            this.localCards = localCards;
        }
    }

    /**
     * Card buckets that start as empty LinkedLists; sortCard fills active and deleted.
     */
    final class CardGroups {
        final List<Card> active = new LinkedList<>();
        final List<Card> deleted = new LinkedList<>();
        final List<Card> all = new LinkedList<>();

        CardGroups() {}
    }

    /**
     * Pairs two CardGroups, storing first and second exactly as they are given.
     */
    final class CardGroupPair {
        final CardGroups first;
        final CardGroups second;

        CardGroupPair(CardGroups first, CardGroups second) {
            this.first = first;
            this.second = second;
        }
    }

}
