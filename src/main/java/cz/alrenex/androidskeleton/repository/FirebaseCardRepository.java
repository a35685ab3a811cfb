/*
 * Implements HealthDataApi on Firebase Realtime Database with RxJava 1: each operation returns an
 * observable built with Observable.create around a dedicated action object. Every public operation
 * calls wrapDatabaseCall, which places a ConnectivityCheck observable in front and flat-maps
 * ConditionalLoad over it, and most per-card writes also pass through cardIdTransformer. Composite
 * operations such as addCard, getDoctors, editDoctor and getCards chain or zip these single calls.
 * The static helpers turn a nullable DatabaseError into onNext or onError followed by onCompleted,
 * or return fixed values, and hold no state; the injected fields are filled by the app component
 * in the constructor.
 */
package cz.alrenex.androidskeleton.repository;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseError;
import org.joda.time.format.DateTimeFormatter;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.internal.operators.OperatorToObservableList;
import rx.schedulers.Schedulers;

import android.app.Application;
import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;


import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.auth.SessionController;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.DoctorInCardsWrapper;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.NotificationSettings;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.firebase.FirebaseCard;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.files.CardDateConverter;
import cz.alrenex.androidskeleton.files.CardReferences;
import cz.alrenex.androidskeleton.files.CardRepository;
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.TimestampUtils;


import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FirebaseCardRepository implements HealthDataApi {
    /**
     * Log tag, also used by DoctorVisitListener when a doctor cannot be mapped.
     */
    public static final String TAG = FirebaseCardRepository.class.getName();

    @Inject
    Application application;
    @Inject
    SessionStore doctorHelper;
    @Inject
    ApiService doctorInCardHelper;
    @Inject
    HealthRepository2 cardHelper;
    @Inject
    CardReferences firebaseHelper;
    @Inject
    CardDateConverter cardMapper;
    /**
     * loadCard flat-maps each loaded DataSnapshot through this object's loadCard.
     */
    @Inject
    CardRepository pathResolver;
    @Inject
    @Named("date_date_format")
    DateTimeFormatter dateFormatter;
    @Inject
    @Named("iso_date_formatter")
    DateTimeFormatter isoDateFormatter;

    /**
     * Not injected: built in the constructor from its arguments.
     */
    SessionController syncHelper;

    /**
     * Injected fields stay null until inject(this) returns, so SessionController is built only
     * from the constructor arguments and nothing before that call may read an injected field.
     */
    public FirebaseCardRepository(SessionStore sessionStore, ApiService service) {
        syncHelper = new SessionController(sessionStore, service);
        App.getAppComponent().inject(this);
    }

    @Override
    public final Observable<Card> updateCard(String cardId, Card card) {
        // replaceCard and CardIdBoundFunc both call wrapDatabaseCall as well, so one subscription
        // passes through three nested wrapDatabaseCall layers: this outer one, the replace, and
        // the per-card update.
        return wrapDatabaseCall(replaceCard(cardId, card).flatMap(new CardIdBoundFunc(this, cardId)));
    }

    @Override
    public final Observable<Card> addCard(Card card) {
        // A card without an id gets TimestampUtils.currentTimestamp() as its id, while a
        // caller-supplied id is kept; this mutates the caller's card at call time, before anything
        // is subscribed.
        if (TextUtils.isEmpty(card.getId())) {
            card.setId(TimestampUtils.currentTimestamp());
        }

        // Set before conversion so FirebaseCard.fromCard already sees the new time.
        card.setUpdatedAt(new Date());

        FirebaseCard firebaseCard = FirebaseCard.fromCard(card, cardMapper);
        Observable<Card> cardDatabaseCall = wrapDatabaseCall(Observable.create(new CardFirebaseSaveAction(this, card, firebaseCard)));

        // zip emits only after every source has emitted; toList makes each child branch emit one
        // list when it completes, an empty list when a card has no contacts, treatments, records
        // or visits, so the zip can still fire. An error in any branch errors the combined
        // observable.
        return Observable.zip(
                // save the card itself
                cardDatabaseCall,
                // save contacts
                Observable.from(card.getContacts()).flatMap(this::addDoctor).lift(OperatorToObservableList.instance()).map(DefaultTreatmentProvider.getInstance()),
                // save treatments
                Observable.from(card.getTreatments()).flatMap(this::addTreatment).lift(OperatorToObservableList.instance()).map(DefaultDoctorProvider.getInstance()),
                // save records
                Observable.from(card.getRecords()).flatMap(this::addRecord).lift(OperatorToObservableList.instance()).map(DefaultRecordProvider.getInstance()),
                // save doctor visits
                Observable.from(card.getVisits()).flatMap(this::addDoctorVisit).lift(OperatorToObservableList.instance()).map(DefaultCardProvider.getInstance()),
                // combine the results
                CardIdSelector.getInstance()
        );
    }

    /**
     * Returns the card unchanged, as cardAfterEdit and doctorAfterEdit also do.
     */
    static Card cardAfterAdd(Card card) {
        return card;
    }

    @Override
    public final Observable<Card> replaceCard(String cardId, Card card) {
        return wrapDatabaseCall(Observable.create(new CardDetailUpdateAction(this, card, cardId)));
    }

    /**
     * Every complete* helper taking a DatabaseError has this shape: a null error emits one value,
     * otherwise the error's exception goes to onError, and onCompleted is called in both branches.
     */
    static void completeCardReplace(Subscriber subscriber, Card card, DatabaseError databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.toException());
        } else {
            subscriber.onNext(card);
        }
        subscriber.onCompleted();
    }

    /**
     * A snapshot that the CardMapper2 filter rejects is dropped without an error, so the returned
     * observable can complete with no card at all.
     */
    public final Observable<Card> loadCard(String cardId, boolean loadContacts) {
        // Work is subscribed on Schedulers.computation(), the card is resolved through pathResolver, mapped,
        // joined with doctors if asked, and then observed on AndroidSchedulers.mainThread().
        return wrapDatabaseCall(
                Observable.<DataSnapshot>create(new CardLoadAction(this, cardId))
                        .subscribeOn(Schedulers.computation())
                        .flatMap(pathResolver::loadCard)
                        .filter(CardMapper2.getInstance())
                        .flatMap(new CardWithDoctorsLoader(this, loadContacts))
                        .observeOn(AndroidSchedulers.mainThread())
        );
    }

    /**
     * Returns false only for null, so any non-null card passes.
     */
    static Boolean isCardLoaded(Card card) {
        return card != null;
    }

    /**
     * Sets the contacts on the given card and returns that same instance.
     */
    static Card withContacts(Card card, List contacts) {
        card.setContacts(contacts);
        return card;
    }

    @Override
    public final Observable<List<Doctor>> getDoctors(String cardId) {
        // Each DoctorInCard list is stamped with cardId, passed through CardListLoader and
        // DoctorListFlattener, then every item is loaded by its own wrapped DoctorInCardLoadAction
        // and passed to DoctorWithCardsLoader before toList gathers the doctors. flatMap merges
        // results, so the final order need not match stored order.
        return getDoctorInCards(cardId)
                // fill in the card id
                .doOnNext((Action1<List<DoctorInCard>>) doctors -> {
                    for (DoctorInCard doctor : doctors) {
                        doctor.setCardId(cardId);
                    }
                })
                .flatMap(new CardListLoader(this))
                .flatMap(DoctorListFlattener.getInstance())
                // load the doctor
                .flatMap(doctorInCard -> wrapDatabaseCall(Observable.create(new DoctorInCardLoadAction(this, (DoctorInCard) doctorInCard))))
                .flatMap(new DoctorWithCardsLoader(this))
                .lift(OperatorToObservableList.instance());
    }

    static Doctor withCards(Doctor doctor, List cards) {
        doctor.setCards(cards);
        return doctor;
    }

    @Override
    public final Observable<Doctor> addDoctor(Doctor doctor) {
        return wrapDatabaseCall(Observable.create(new DoctorUpdateAction(this, doctor)));
    }

    @Override
    public final Observable<DoctorVisit> updateDoctorVisit(String cardId, DoctorVisit doctorVisit) {
        // The action's observable goes through cardIdTransformer first and only then through
        // wrapDatabaseCall, so the transformer's steps run inside the wrapped call; the other
        // per-card writes keep this same order.
        return wrapDatabaseCall(Observable.create(new DoctorVisitDeleteAction(this, cardId, doctorVisit)).compose(cardIdTransformer(cardId)));
    }

    static void completeVisitUpdate(Subscriber subscriber, DoctorVisit doctorVisit, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(doctorVisit);
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

    static void completeWithTrue(Subscriber subscriber, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(true);
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<Boolean> loadPage(String cardId, int insuranceId) {
        return wrapDatabaseCall(Observable.create(new InsuranceUpdateAction(this, insuranceId, cardId)).compose(cardIdTransformer(cardId)));
    }

    static void completeWithSuccess(Subscriber subscriber, DatabaseError databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.toException());
        } else {
            subscriber.onNext(true);
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<NotificationSettings> updateNotificationSettings(String cardId, NotificationSettings notificationSettings) {
        return wrapDatabaseCall(Observable.create(new NotificationSettingsSaveAction(this, cardId, notificationSettings)).compose(cardIdTransformer(cardId)));
    }

    static void completeSettingsUpdate(Subscriber subscriber, NotificationSettings notificationSettings, DatabaseError databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.toException());
        } else {
            subscriber.onNext(notificationSettings);
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<Treatment> addTreatment(Treatment treatment) {
        // The card id for cardIdTransformer is read from treatment.getCard() at call time, so the
        // treatment's card must be set before calling.
        return wrapDatabaseCall(Observable.create(new TreatmentUpdateAction(this, treatment)).compose(cardIdTransformer(treatment.getCard())));
    }

    static void completeTreatmentAdd(Subscriber subscriber, Treatment treatment, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(treatment);
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<DoctorVisit> addDoctorVisit(DoctorVisit doctorVisit) {
        return wrapDatabaseCall(Observable.create(new DoctorVisitUpdateAction(this, doctorVisit)).compose(cardIdTransformer(doctorVisit.getCardId())));
    }

    static void completeVisitAdd(Subscriber subscriber, DoctorVisit doctorVisit, DatabaseError databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.toException());
        } else {
            subscriber.onNext(doctorVisit);
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<Record> addRecord(Record record) {
        return wrapDatabaseCall(Observable.create(new RecordUpdateAction(this, record)).compose(cardIdTransformer(record.getCard())));
    }

    static void completeRecordAdd(Subscriber subscriber, Record record, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(record);
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<String> getRecordId(Record record) {
        // Builds a RecordDeleteAction for the record, with record.getCard() as the card id for
        // cardIdTransformer.
        return wrapDatabaseCall(Observable.create(new RecordDeleteAction(this, record)).compose(cardIdTransformer(record.getCard())));
    }

    static void completeWithRecordId(Subscriber subscriber, Record record, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(record.getId());
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<Card> editCard(final Card card) {
        // softDelete is not wrapped on its own while hardDelete is, and the zip is wrapped again
        // as a whole; CardKeySelector combines the first item of each, so if either side completes
        // without emitting, no card is emitted.
        Observable softDelete = Observable.create(new CardSoftDeleteAction(this, card));
        Observable hardDelete = wrapDatabaseCall(Observable.create(new CardDeleteAction(this, card.getId())));
        return wrapDatabaseCall(Observable.zip(softDelete, hardDelete, CardKeySelector.getInstance()));
    }

    static void completeCardEdit(Subscriber subscriber, Card card, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(card);
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

    static Card cardAfterEdit(Card card) {
        return card;
    }

    @Override
    public final Observable<cz.alrenex.androidskeleton.domain.model.Treatment> remove(Treatment treatment) {
        return wrapDatabaseCall(Observable.create(new TreatmentDeleteAction(this, treatment)).compose(cardIdTransformer(treatment.getCard())));
    }

    static void completeTreatmentEdit(Subscriber subscriber, Treatment treatment, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(treatment);
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<ImageUploadResponse> saveCard(Card card, ImageUploadResponse uploadResponse) {
        return wrapDatabaseCall(Observable.create(new CardImageUploadAction(this, card, uploadResponse)));
    }

    static void completeImageUpload(Subscriber subscriber, ImageUploadResponse uploadResponse, DatabaseError databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.toException());
        } else {
            subscriber.onNext(uploadResponse);
        }
        subscriber.onCompleted();
    }

    @Override
    public final Observable<Doctor> editDoctor(Doctor doctor) {
        // Each DoctorInCard that DoctorSelector yields is removed by its own unwrapped
        // DoctorInCardDeleteAction; toList waits for every removal and emits even an empty list,
        // so DoctorSupplier maps exactly once per successful run.
        return wrapDatabaseCall(Observable.create(new DoctorDeleteAction(this, doctor)))
                .flatMap(DoctorSelector.getInstance())
                // drop doctors in cards
                .flatMap(doctor1 -> Observable.create(new DoctorInCardDeleteAction(this, (DoctorInCard) doctor1)))
                .lift(OperatorToObservableList.instance())
                .map(new DoctorSupplier(doctor));
    }

    static void completeDoctorEdit(Subscriber subscriber, Doctor doctor, DatabaseError databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.toException());
        } else {
            subscriber.onNext(doctor);
        }
        subscriber.onCompleted();
    }

    /**
     * Emits each of the doctor's DoctorInCard entries as a separate item, in list order.
     */
    static Observable doctorInCardsOf(Doctor doctor) {
        return Observable.from(doctor.getDoctorInCards());
    }

    static Doctor doctorAfterEdit(Doctor doctor) {
        return doctor;
    }

    @Override
    public final Observable<List<Card>> getCards() {
        // Unlike loadCard this subscribes on Schedulers.io(); the cards are flattened into single
        // items, each expanded by CardDetailsLoader, and gathered by toList before delivery on the
        // main thread, in an order that need not match storage.
        return wrapDatabaseCall(
                Observable.create(new CardsLoadAction(this))
                        .subscribeOn(Schedulers.io())
                        .flatMap(CardListFlattener.getInstance())
                        .flatMap(new CardDetailsLoader(this))
                        .lift(OperatorToObservableList.instance())
                        .observeOn(AndroidSchedulers.mainThread())
        );
    }

    static DoctorInCardsWrapper wrapDoctorInCards(String cardId, List doctorInCards) {
        return new DoctorInCardsWrapper(cardId, doctorInCards);
    }

    /**
     * A wrapper whose list is null or empty returns false before the loop; with doctorId d1 and
     * entries for d2 then d1, the second entry returns true. Each entry's doctor id is the
     * receiver of equals, so it must be non-null.
     */
    static Boolean containsDoctor(String doctorId, DoctorInCardsWrapper wrapper) {
        if (ListUtils.isEmpty(wrapper.getDoctorInCards())) {
            return false;
        }
        for (DoctorInCard doctorInCard : wrapper.getDoctorInCards()) {
            if (doctorInCard.getDoctor().equals(doctorId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the first entry whose doctor equals doctorId as the card's holding contact and stops;
     * with no match the card comes back unchanged. doctorId is the receiver here, so entries with
     * a null doctor just do not match, but the wrapper's list must be non-null.
     */
    static Card withHoldingContact(String doctorId, DoctorInCardsWrapper wrapper, Card card) {
        for (DoctorInCard doctorInCard : wrapper.getDoctorInCards()) {
            if (doctorId.equals(doctorInCard.getDoctor())) {
                card.setHoldingContact(doctorInCard);
                break;
            }
        }
        return card;
    }

    static void completeWithKey(Subscriber subscriber, DoctorInCard doctorInCard, DatabaseError databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.toException());
        } else {
            subscriber.onNext(doctorInCard.getKey());
        }
        subscriber.onCompleted();
    }

    /**
     * These four take no arguments and always return true.
     */
    static Boolean contactsSaved() {
        return true;
    }

    static Boolean treatmentsSaved() {
        return true;
    }

    static Boolean recordsSaved() {
        return true;
    }

    static Boolean visitsSaved() {
        return true;
    }

    static void completeCardSave(Subscriber subscriber, Card card, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(card);
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

    static void completeCardUpdate(Subscriber subscriber, Card card, DatabaseError databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.toException());
        } else {
            subscriber.onNext(card);
        }
        subscriber.onCompleted();
    }

    /**
     * Lists the DoctorInCard entries of one card through CardDoctorsLoadAction inside
     * wrapDatabaseCall; getDoctors builds on it.
     */
    final Observable<List<DoctorInCard>> getDoctorInCards(String cardId) {
        return wrapDatabaseCall(Observable.create(new CardDoctorsLoadAction(this, cardId)));
    }

    /**
     * The lock covers only building the observable; AuthSubscribe runs later, on subscription,
     * outside it.
     */
    final synchronized Observable<FirebaseUser> currentUser() {
        return Observable.create(new AuthSubscribe(this));
    }

    /**
     * Takes a ready Exception rather than a DatabaseError and always signals onError followed by
     * onCompleted.
     */
    static void completeWithError(Subscriber subscriber, Exception exception) {
        subscriber.onError(exception);
        subscriber.onCompleted();
    }

    /**
     * A new ConnectivityCheck observable is made on each call, so nested calls each run their own;
     * every item it emits is handed to ConditionalLoad, which holds from, and the observables it
     * returns are merged into the result.
     */
    final <T> Observable<T> wrapDatabaseCall(Observable<T> from) {
        // the given call is flat-mapped onto the result of the check
        return Observable.create(new ConnectivityCheck(this))
                .flatMap(new ConditionalLoad(this, from));
    }

    /**
     * passThrough and passThroughAfterCheck both return their argument unchanged.
     */
    static Observable passThrough(Observable from) {
        return from;
    }

    static Observable passThroughAfterCheck(Observable from) {
        return from;
    }

    /**
     * Returns a HotDataFetch for the card id; used with compose, it receives and replaces the
     * whole observable rather than single items.
     */
    private <T> Observable.Transformer<T, T> cardIdTransformer(String cardId) {
        return new HotDataFetch(this, cardId);
    }

    static void completeWithCardId(Subscriber subscriber, String cardId, DatabaseError databaseError) {
        if (databaseError == null) {
            subscriber.onNext(cardId);
        } else {
            subscriber.onError(databaseError.toException());
        }
        subscriber.onCompleted();
    }

}
