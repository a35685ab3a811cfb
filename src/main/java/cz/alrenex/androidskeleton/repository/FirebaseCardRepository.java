package cz.alrenex.androidskeleton.repository;

import android.app.Application;
import android.text.TextUtils;

import com.google.firebase.auth.h;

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

import e.e_2;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FirebaseCardRepository implements HealthDataApi {
    public static final String TAG2 = FirebaseCardRepository.class.getName();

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
    @Inject
    CardRepository pathResolver;
    @Inject
    @Named("date_date_format")
    org.a.a.d.b_2 dateFormatter;
    @Inject
    @Named("iso_date_formatter")
    org.a.a.d.b_2 isoDateFormatter;

    SessionController syncHelper;

    /**
     * The SessionController is built from the arguments before the component injects the annotated
     * fields, so it never sees the injected fields.
     */
    public FirebaseCardRepository(SessionStore sessionStore, ApiService service) {
        syncHelper = new SessionController(sessionStore, service);
        App.getAppComponent().inject(this);
    }

    @Override
    public final e_2<Card> updateCard(String cardId, Card card) {
        // The card is replaced first, and only then is the CardIdBoundFunc update run with the
        // same cardId; both steps pass the connectivity check.
        return wrapDatabaseCall(replaceCard(cardId, card).d(new CardIdBoundFunc(this, cardId)));
    }

    @Override
    public final e_2<Card> addCard(Card card) {
        // A card without an id is given a timestamp id before it is converted, so every child save
        // uses the same id.
        if (TextUtils.isEmpty(card.getId())) {
            card.setId(TimestampUtils.currentTimestamp());
        }

        card.setUpdatedAt(new Date());

        FirebaseCard firebaseCard = FirebaseCard.fromCard(card, cardMapper);
        // The card save is the only branch wrapped in the connectivity check here; the child saves
        // use wrapping inside their own add methods.
        e_2<Card> cardDatabaseCall = wrapDatabaseCall(e_2.a(new CardFirebaseSaveAction(this, card, firebaseCard)));

        // Each child list is saved item by item, reduced to a single Boolean, and then merged with
        // the card result by CardIdSelector.
        return e_2.a(
                // save the card itself
                cardDatabaseCall,
                // save contacts
                e_2.a(card.getContacts()).d(this::addDoctor).a(e.d.a.ai.a_2.a).e(DefaultTreatmentProvider.getInstance()),
                // save treatments
                e_2.a(card.getTreatments()).d(this::addTreatment).a(e.d.a.ai.a_2.a).e(DefaultDoctorProvider.getInstance()),
                // save records
                e_2.a(card.getRecords()).d(this::addRecord).a(e.d.a.ai.a_2.a).e(DefaultRecordProvider.getInstance()),
                // save doctor visits
                e_2.a(card.getVisits()).d(this::addDoctorVisit).a(e.d.a.ai.a_2.a).e(DefaultCardProvider.getInstance()),
                // combine the results
                CardIdSelector.getInstance()
        );
    }

    static Card cardAfterAdd(Card card) {
        return card;
    }

    @Override
    public final e_2<Card> replaceCard(String cardId, Card card) {
        return wrapDatabaseCall(e_2.a(new CardDetailUpdateAction(this, card, cardId)));
    }

    /**
     * After onError, onCompleted is still called; any subscriber that stops on error never sees
     * it.
     */
    static void completeCardReplace(e.k subscriber, Card card, com.google.firebase.database.b_2 databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.b());
        } else {
            subscriber.onNext(card);
        }
        subscriber.onCompleted();
    }

    public final e_2<Card> loadCard(String cardId, boolean loadContacts) {
        // Work is subscribed on e.h.a_2.b(), the card is resolved through pathResolver, mapped,
        // joined with doctors if asked, and then observed on e.a.b.a_2.a().
        return wrapDatabaseCall(
                e_2.a(new CardLoadAction(this, cardId))
                        .b(e.h.a_2.b())
                        .d(pathResolver::loadCard)
                        .c(CardMapper2.getInstance())
                        .d(new CardWithDoctorsLoader(this, loadContacts))
                        .a(e.a.b.a_2.a())
        );
    }

    static Boolean isCardLoaded(Card card) {
        return card != null;
    }

    static Card withContacts(Card card, List contacts) {
        card.setContacts(contacts);
        return card;
    }

    @Override
    public final e_2<List<Doctor>> getDoctors(String cardId) {
        // The cardId is stamped on each DoctorInCard before it goes further, so the later loaders
        // can use it.
        return getDoctorInCards(cardId)
                // fill in the card id
                .a((e.c.b_2<List<DoctorInCard>>) doctors -> {
                    for (DoctorInCard doctor : doctors) {
                        doctor.setCardId(cardId);
                    }
                })
                .d(new CardListLoader(this))
                .d(DoctorListFlattener.getInstance())
                // load the doctor
                .d(doctorInCard -> wrapDatabaseCall(e_2.a(new DoctorInCardLoadAction(this, doctorInCard))))
                .d(new DoctorWithCardsLoader(this))
                .a(e.d.a.ai.a_2.a);
    }

    static Doctor withCards(Doctor doctor, List cards) {
        doctor.setCards(cards);
        return doctor;
    }

    @Override
    public final e_2<Doctor> addDoctor(Doctor doctor) {
        return wrapDatabaseCall(e_2.a(new DoctorUpdateAction(this, doctor)));
    }

    @Override
    public final e_2<DoctorVisit> updateDoctorVisit(String cardId, DoctorVisit doctorVisit) {
        return wrapDatabaseCall(e_2.a(new DoctorVisitDeleteAction(this, cardId, doctorVisit)).a(cardIdTransformer(cardId)));
    }

    static void completeVisitUpdate(e.k subscriber, DoctorVisit doctorVisit, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(doctorVisit);
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

    static void completeWithTrue(e.k subscriber, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(true);
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<Boolean> hasDoctorVisit(String cardId, int insuranceId) {
        return wrapDatabaseCall(e_2.a(new InsuranceUpdateAction(this, insuranceId, cardId)).a(cardIdTransformer(cardId)));
    }

    static void completeWithSuccess(e.k subscriber, com.google.firebase.database.b_2 databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.b());
        } else {
            subscriber.onNext(true);
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<NotificationSettings> updateNotificationSettings(String cardId, NotificationSettings notificationSettings) {
        return wrapDatabaseCall(e_2.a(new NotificationSettingsSaveAction(this, cardId, notificationSettings)).a(cardIdTransformer(cardId)));
    }

    static void completeSettingsUpdate(e.k subscriber, NotificationSettings notificationSettings, com.google.firebase.database.b_2 databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.b());
        } else {
            subscriber.onNext(notificationSettings);
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<Treatment> addTreatment(Treatment treatment) {
        return wrapDatabaseCall(e_2.a(new TreatmentUpdateAction(this, treatment)).a(cardIdTransformer(treatment.getCard())));
    }

    static void completeTreatmentAdd(e.k subscriber, Treatment treatment, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(treatment);
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<DoctorVisit> addDoctorVisit(DoctorVisit doctorVisit) {
        return wrapDatabaseCall(e_2.a(new DoctorVisitUpdateAction(this, doctorVisit)).a(cardIdTransformer(doctorVisit.getCardId())));
    }

    static void completeVisitAdd(e.k subscriber, DoctorVisit doctorVisit, com.google.firebase.database.b_2 databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.b());
        } else {
            subscriber.onNext(doctorVisit);
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<Record> addRecord(Record record) {
        return wrapDatabaseCall(e_2.a(new RecordUpdateAction(this, record)).a(cardIdTransformer(record.getCard())));
    }

    static void completeRecordAdd(e.k subscriber, Record record, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(record);
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<String> getRecordId(Record record) {
        return wrapDatabaseCall(e_2.a(new RecordDeleteAction(this, record)).a(cardIdTransformer(record.getCard())));
    }

    static void completeWithRecordId(e.k subscriber, Record record, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(record.getId());
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<Card> editCard(final Card card) {
        // The soft delete is not wrapped on its own; the combined pair is wrapped only once from
        // outside.
        e_2 softDelete = e_2.a(new CardSoftDeleteAction(this, card));
        e_2 hardDelete = wrapDatabaseCall(e_2.a(new CardDeleteAction(this, card.getId())));
        // CardKeySelector merges the soft and hard delete results into one emission.
        return wrapDatabaseCall(e_2.b(softDelete, hardDelete, CardKeySelector.getInstance()));
    }

    static void completeCardEdit(e.k subscriber, Card card, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(card);
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

    static Card cardAfterEdit(Card card) {
        return card;
    }

    @Override
    public final e_2<cz.alrenex.androidskeleton.domain.model.Treatment> editTreatment(Treatment treatment) {
        return wrapDatabaseCall(e_2.a(new TreatmentDeleteAction(this, treatment)).a(cardIdTransformer(treatment.getCard())));
    }

    static void completeTreatmentEdit(e.k subscriber, Treatment treatment, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(treatment);
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<ImageUploadResponse> uploadCardImage(Card card, ImageUploadResponse uploadResponse) {
        return wrapDatabaseCall(e_2.a(new CardImageUploadAction(this, card, uploadResponse)));
    }

    static void completeImageUpload(e.k subscriber, ImageUploadResponse uploadResponse, com.google.firebase.database.b_2 databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.b());
        } else {
            subscriber.onNext(uploadResponse);
        }
        subscriber.onCompleted();
    }

    @Override
    public final e_2<Doctor> editDoctor(Doctor doctor) {
        // The doctor is deleted first, and each of its DoctorInCard links is then deleted.
        return wrapDatabaseCall(e_2.a(new DoctorDeleteAction(this, doctor)))
                .d(DoctorSelector.getInstance())
                // drop doctors in cards
                .d(doctor1 -> e_2.a(new DoctorInCardDeleteAction(this, doctor1)))
                .a(e.d.a.ai.a_2.a)
                .e(new DoctorSupplier(doctor));
    }

    static void completeDoctorEdit(e.k subscriber, Doctor doctor, com.google.firebase.database.b_2 databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.b());
        } else {
            subscriber.onNext(doctor);
        }
        subscriber.onCompleted();
    }

    static e_2 doctorInCardsOf(Doctor doctor) {
        return e_2.a(doctor.getDoctorInCards());
    }

    static Doctor doctorAfterEdit(Doctor doctor) {
        return doctor;
    }

    @Override
    public final e_2<List<Card>> getCards() {
        return wrapDatabaseCall(
                e_2.a(new CardsLoadAction(this))
                        .b(e.h.a_2.c())
                        .d(CardListFlattener.getInstance())
                        .d(new CardDetailsLoader(this))
                        .a(e.d.a.ai.a_2.a)
                        .a(e.a.b.a_2.a())
        );
    }

    static DoctorInCardsWrapper wrapDoctorInCards(String cardId, List doctorInCards) {
        return new DoctorInCardsWrapper(cardId, doctorInCards);
    }

    /**
     * A null or empty list gives false; a DoctorInCard with a null getDoctor() throws here.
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
     * Only the first matching contact is set; if none matches, the card is returned as it was.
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

    static void completeWithKey(e.k subscriber, DoctorInCard doctorInCard, com.google.firebase.database.b_2 databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.b());
        } else {
            subscriber.onNext(doctorInCard.getKey());
        }
        subscriber.onCompleted();
    }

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

    static void completeCardSave(e.k subscriber, Card card, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(card);
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

    static void completeCardUpdate(e.k subscriber, Card card, com.google.firebase.database.b_2 databaseError) {
        if (databaseError != null) {
            subscriber.onError(databaseError.b());
        } else {
            subscriber.onNext(card);
        }
        subscriber.onCompleted();
    }

    final e_2<List<DoctorInCard>> getDoctorInCards(String cardId) {
        return wrapDatabaseCall(e_2.a(new CardDoctorsLoadAction(this, cardId)));
    }

    /**
     * It is synchronized, so two threads never build the auth observable at the same time.
     */
    final synchronized e_2<h> currentUser() {
        return e_2.a(new AuthSubscribe(this));
    }

    static void completeWithError(e.k subscriber, Exception exception) {
        subscriber.onError(exception);
        subscriber.onCompleted();
    }

    /**
     * Nothing in from runs until ConnectivityCheck emits, because ConditionalLoad flat-maps onto
     * that result.
     */
    final <T> e_2<T> wrapDatabaseCall(e_2<T> from) {
        // the given call is flat-mapped onto the result of the check
        return e_2.a(new ConnectivityCheck(this))
                .d(new ConditionalLoad(this, from));
    }

    static e_2 passThrough(e_2 from) {
        return from;
    }

    static e_2 passThroughAfterCheck(e_2 from) {
        return from;
    }

    /**
     * Every call returns a new HotDataFetch tied to this cardId.
     */
    private <T> e_2.c_2<T, T> cardIdTransformer(String cardId) {
        return new HotDataFetch(this, cardId);
    }

    static void completeWithCardId(e.k subscriber, String cardId, com.google.firebase.database.b_2 databaseError) {
        if (databaseError == null) {
            subscriber.onNext(cardId);
        } else {
            subscriber.onError(databaseError.b());
        }
        subscriber.onCompleted();
    }

}
