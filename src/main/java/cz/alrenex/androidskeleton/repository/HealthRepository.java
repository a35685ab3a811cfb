/*
 * Serves as the app's health data layer. Each public method builds an RxJava 1 Observable chain
 * over the injected DAOs, and no query or write runs until a caller subscribes. Reads usually pass
 * a DAO result through flatMap steps that receive this repository. Writes that belong to a card
 * end in compose(forCard(...)), which wraps the stream in an UpdateTimestampFunc built with that
 * card's id. Multi-part work is joined with Observable.zip, so a combined result appears only
 * after every source has emitted once. The static helpers at the end build notifications, quoted
 * id strings and lists flattened from cards, reaching the DAOs through a repository reference.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.internal.operators.OperatorToObservableList;

import android.app.AlarmManager;
import android.text.TextUtils;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.dao.AlarmDao;
import cz.alrenex.androidskeleton.domain.dao.CardDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorInCardDao;
import cz.alrenex.androidskeleton.domain.dao.DoctorVisitDao;
import cz.alrenex.androidskeleton.domain.dao.DosageDao;
import cz.alrenex.androidskeleton.domain.dao.HealthTypeDao;
import cz.alrenex.androidskeleton.domain.dao.InspectionDao;
import cz.alrenex.androidskeleton.domain.dao.InsuranceDao;
import cz.alrenex.androidskeleton.domain.dao.MedicamentDao;
import cz.alrenex.androidskeleton.domain.dao.NotificationDao;
import cz.alrenex.androidskeleton.domain.dao.RecordDao;
import cz.alrenex.androidskeleton.domain.dao.TreatmentDao;
import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.domain.model.Inspection;
import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.domain.model.Medicament;
import cz.alrenex.androidskeleton.domain.model.NotificationSettings;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.utils.DateUtils2;
import cz.alrenex.androidskeleton.utils.DosageCalculator;
import cz.alrenex.androidskeleton.utils.IdUtils;
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.TimestampUtils;


import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * The DAO fields are package-private. Dagger can therefore inject them, and the static helpers can
 * reach them through a HealthRepository argument, as deleteRecordNotifications does.
 */
public class HealthRepository implements HealthRepository2 {
    public static final String TAG = HealthRepository.class.getName();

    /**
     * Used only by clear(), which deletes the database through it and rebuilds and re-injects the
     * app's component.
     */
    private final App app;

    /**
     * Every injected field stays null until the constructor's inject call returns, so none of them
     * can be read from a field initializer.
     */
    @Inject CardDao cardDao;
    @Inject DoctorDao doctorDao;
    @Inject InsuranceDao insuranceDao;
    @Inject HealthTypeDao healthTypeDao;
    @Inject TreatmentDao treatmentDao;
    @Inject DoctorInCardDao doctorInCardDao;
    @Inject DosageDao dosageDao;
    @Inject DoctorVisitDao doctorVisitDao;
    @Inject RecordDao recordDao;
    @Inject NotificationDao notificationDao;
    @Inject MedicamentDao medicamentDao;
    @Inject InspectionDao inspectionDao;
    @Inject AlarmDao alarmDao;
    @Inject AlarmManager alarmManager;

    public HealthRepository(App app) {
        this.app = app;
        // Injection uses whatever component App holds at construction. clear() later injects a
        // rebuilt component into app only, not into this instance.
        App.getAppComponent().inject(this);
    }

    @Override
    public Observable<List<Card>> getHealthCards(boolean actual) {
        // The same actual flag is handed to both steps. The card list from the DAO goes through
        // ConditionalListFunc and then ListFilterStep, and whatever the second step emits is the
        // result.
        return cardDao.getItems()
                .flatMap(new ConditionalListFunc(this, actual))
                .flatMap(new ListFilterStep(this, actual));
    }

    @Override
    public Observable<Card> getCard(String id) {
        // Expands the stored card through CardSaveStep, whereas getHealthCardId returns the bare
        // DAO item.
        return getHealthCardId(id)
                .flatMap(new CardSaveStep(this));
    }

    @Override
    public Observable<Card> getHealthCardId(String id) {
        return cardDao.getItem(id);
    }

    /**
     * Both zip sources are single-item just() values, so zip emits exactly once.
     * DosageCalculator.createNotifications runs when this method is called, not on subscribe,
     * because its result is an argument of Observable.just.
     */
    private Observable<Boolean> validateTreatment(Treatment treatment) {
        return Observable.zip(Observable.just(treatment),
                Observable.just(DosageCalculator.createNotifications(treatment)),
                TreatmentListFunc.getInstance())
                .flatMap(new TreatmentCallFunc(this))
                .flatMap(new TreatmentSaveStep(this));
    }

    @Override
    public Observable<Card> addHealthCard(Card item) {
        // The value storeItem emits is replaced through CardLoadStep, which is built with the
        // input card.
        return cardDao.storeItem(item)
                .map(new CardLoadStep(item));
    }

    @Override
    public Observable<Card> editHealthCard(Card item) {
        // No DAO call is made here; the card only passes through CardUpdateStep, which holds this
        // repository.
        return Observable.just(item)
                .map(new CardUpdateStep(this));
    }

    /**
     * insuranceDao.save receives the whole list in one call, and its result is mapped through
     * ListLoadStep holding the input list.
     */
    @Override public Observable<List<Insurance>> addInsurances(List<Insurance> insurances) {
        // the whole list is emitted as a single item
        return Observable.<List<Insurance>>just(insurances)
                .flatMap(insuranceDao::save)
                .map(new ListLoadStep(insurances));
    }

    @Override
    public Observable<List<Doctor>> getDoctorsByName(String cardId) {
        // The doctors are loaded by the given card id and passed through ListSyncStepB.
        // getCardList and getFullCard call this once per card.
        return doctorDao.getItemsForCard(cardId)
                .flatMap(new ListSyncStepB<>(this));
    }

    @Override
    public Observable<List<DoctorInCard>> getDoctorCards(String id) {
        return doctorInCardDao.getItemsForDoctor(id);
    }

    @Override public Observable<List<DoctorInCard>> saveDoctorInCards(List<DoctorInCard> doctorInCardList) {
        // A single batch insert, whose result is mapped through ListLoadStepB holding the input
        // list.
        return doctorInCardDao.insertInBatch(doctorInCardList)
                .map(new ListLoadStepB(doctorInCardList));
    }

    @Override public Observable<Insurance> getInsurance(int id) {
       // The DAO is keyed by String, so the int id goes in as its decimal text; for example, 7
       // becomes "7".
       return insuranceDao.getItem(String.valueOf(id));
    }

    @Override
    public Observable<Integer> updateInsurance(String id, int type) {
        return cardDao.makeActiveInsurance(id, type);
    }

    @Override
    public Observable<Doctor> addHealthDoctor(Doctor item) {
        return doctorDao.storeItem(item)
                .flatMap(new DoctorSaveStep(this, item));
    }

    @Override
    public Observable<Doctor> editHealthDoctor(Doctor item) {
        return doctorDao.updateItem(item)
                .flatMap(new DoctorSaveStepB(this, item));
    }

    @Override
    public Observable<Treatment> insertTreatment(Treatment treatment) {
        // The outer zip needs one value from each of three sources. The first is checkTreatment
        // and validateTreatment, joined by TreatmentLoadReducer; the second is the store. zip
        // subscribes to the sources in argument order but sets no order on when they finish. If
        // any source completes without emitting, the caller gets no treatment. checkTreatment
        // already applies forCard, so the card's transformer wraps that inner stream and the
        // combined one.
        return Observable.zip(
                Observable.zip(
                        checkTreatment(treatment),
                        validateTreatment(treatment),
                        new TreatmentLoadReducer(treatment)),
                treatmentDao.storeItem(treatment),
                TreatmentSaveReducer.getInstance())
                .compose(forCard(treatment.getCard()));
    }

    @Override
    public Observable<Treatment> updateTreatment(Treatment treatment) {
        // Same shape as insertTreatment, but BooleanReducerC joins the inner pair. The write is
        // updateItem keyed by the treatment's id, and TreatmentReducerD forms the result.
        return Observable.zip(
                Observable.zip(
                        checkTreatment(treatment),
                        validateTreatment(treatment),
                        BooleanReducerC.getInstance()),
                treatmentDao.updateItem(treatment.getId(), treatment),
                TreatmentReducerD.getInstance())
                .compose(forCard(treatment.getCard()));
    }

    @Override
    public Observable<List<Treatment>> getTreatments(String card, boolean showInactive) {
        // showInactive chooses getAllItems over getItems. Either list goes through its own sync
        // step and then has its dosages attached.
        return showInactive ? treatmentDao.getAllItems(card)
                .flatMap(new ListSyncStepC<>(this))
                .flatMap(this::loadTreatmentDosages)
                : treatmentDao.getItems(card)
                .flatMap(new ListSyncStepD<>(this))
                .flatMap(this::loadTreatmentDosages);
    }

    /**
     * Runs loadDosages for each treatment and gathers the results into one list, which is emitted
     * only when every inner stream has completed. flatMap merges the inner results as they arrive,
     * so with asynchronous DAO streams the order may differ from the input. An empty input yields
     * an empty list.
     */
    private Observable<List<Treatment>> loadTreatmentDosages(List<Treatment> list) {
        return Observable.from(list)
                .flatMap(this::loadDosages)
                .lift(OperatorToObservableList.instance());
    }

    /**
     * The treatment comes from a one-item just(), so this zip emits at most once, using only the
     * first dosage list that the DAO emits for the treatment id.
     */
    public Observable<Treatment> loadDosages(Treatment item) {
        return Observable.zip(Observable.just(item),
                dosageDao.getItems(item.getId()),
                TreatmentListReducer.getInstance());
    }

    @Override
    public Observable<DoctorVisit> addHealthDoctorVisit(DoctorVisit item) {
        // The outer zip waits for saveVisit and for the notification chain. In that chain, the
        // visit and its one-element notification list are joined by VisitListReducer. The result
        // then runs through VisitSyncStep, VisitDeleteStep and VisitInsertStep, each flatMap
        // starting only after the previous step emits.
        return Observable.zip(
                doctorVisitDao.saveVisit(item),
                Observable.zip(Observable.just(item),
                        Observable.create(subscriber -> {
                        // One notification of type 1 is built from the visit's name, id, card,
                        // date and notify time (the visit id is what deleteDoctorVisitItems and
                        // getItemsForVisit look it up by). It is emitted as a single-item list.
                        HealthNotification notification = new HealthNotification();
                        notification.setName(item.getName());
                        notification.setCard(item.getCardId());
                        notification.setTreatment(item.getId());
                        notification.setType(NotificationDao.TYPE_DOCTOR_VISIT);
                        notification.setDate(item.getDate());
                        notification.setNotifyAt(item.getNotifyAt());
                        // Observable.create runs this body on every subscription, so a
                        // resubscription builds a new notification with a new timestamp id. The id
                        // holds only the timestamp, whereas visitNotification also appends the
                        // visit id.
                        notification.setId(TimestampUtils.currentTimestamp());
                        List<HealthNotification> list = new LinkedList<>();
                        list.add(notification);
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }),
                        VisitListReducer.getInstance())
                        .flatMap(new VisitSyncStep(this))
                        .flatMap(new VisitDeleteStep(this))
                        .flatMap(new VisitInsertStep(this)),
                VisitReducer.getInstance())
                .compose(forCard(item.getCardId()));
    }

    @Override
    public Observable<List<DoctorVisit>> getDoctorVisits(String card, boolean showAll) {
        // When showAll is set, the synced list is returned as it is. Otherwise each visit is
        // zipped with the notifications looked up by its id, and the results are merged back into
        // one list, possibly in a different order. Only the second branch attaches notifications.
        return showAll ? doctorVisitDao.getAllItems(card)
                .flatMap(new ListSyncStepE<>(this)) :
                doctorVisitDao.getItems(card)
                        .flatMap(new ListSyncStepF<>(this))
                        .flatMap(list -> Observable.from(list)
                        .flatMap(visit -> Observable.zip(
                                Observable.just(visit),
                                notificationDao.getItemsForVisit(visit.getId()),
                                DoctorVisitListFunc.getInstance()))
                                .lift(OperatorToObservableList.instance()));
    }

    @Override
    public Observable<DoctorVisit> getDoctorVisit(String id) {
        return doctorVisitDao.getItem(id);
    }

    @Override public Observable<List<Record>> getRecords(String id) {
        // getFullCard passes a card id here.
        return recordDao.getItems(id);
    }

    /**
     * For types 2 and 4, the record runs through RecordLookupFunc, RecordPersistFunc,
     * HealthNotificationInsertFunc and RecordRemoveFunc, and recordDao.storeItem then saves
     * whatever the last map returns. Other types are stored directly. Both branches end in forCard
     * with the record's card.
     */
    @Override
    public Observable<Record> addHealthRecord(Record rec) {
        // records of types 4 and 2 also get notifications
        return (rec.getType() == 4 || rec.getType() == 2)
                ? Observable.just(rec)
                .flatMap(new RecordLookupFunc(this))
                .map(new RecordPersistFunc(rec))
                .map(new HealthNotificationInsertFunc(this))
                .map(new RecordRemoveFunc(rec))
                .flatMap(recordDao::storeItem)
                .compose(forCard(rec.getCard()))
                : recordDao.storeItem(rec).compose(forCard(rec.getCard()));
    }

    @Override
    public Observable<String> deleteRecord(Record rec) {
        // The delete is keyed by record id only; the record's card is used just for forCard.
        return recordDao.deleteItem(rec.getId()).compose(forCard(rec.getCard()));
    }

    @Override
    public Observable<Card> deleteHealthCard(Card item) {
        // Seven deletes keyed by the card id run under one zip: the card and its dosages,
        // treatments, visits, records, doctor links and notifications. They are independent, so
        // zip sets no order among them. CardReducer forms the result only after all seven have
        // emitted, and an error from any one of them fails the whole result even if others have
        // already run.
        return Observable.zip(cardDao.deleteCard(item),
                dosageDao.deleteItemsFromCard(item.getId()),
                treatmentDao.deleteTreatments(item.getId()),
                doctorVisitDao.deleteVisits(item.getId()),
                recordDao.deleteRecords(item.getId()),
                doctorInCardDao.deleteItems(item.getId()),
                notificationDao.deleteCardItems(item.getId()),
                CardReducer.getInstance());
    }

    @Override
    public Observable<Treatment> deleteTreatment(Treatment treatment) {
        // Dosages and notifications are deleted by the treatment id and the treatment itself
        // through the DAO. Once all three have emitted, the treatment the caller passed in is
        // handed back.
        String id = treatment.getId();
        return Observable.zip(dosageDao.deleteItems(id),
                notificationDao.deleteTreatmentItems(id),
                treatmentDao.deleteTreatment(treatment),
                (dosages, notifications, deleted) -> treatment).compose(forCard(treatment.getCard()));
    }

    @Override
    public Observable<DoctorVisit> editHealthDoctorVisit(DoctorVisit visit) {
        // The visit and its notifications keyed by the visit id are deleted together. LongReducer
        // joins the two results, which are then mapped through VisitLoadStep holding the visit.
        String id = visit.getId();
        return Observable.zip(
                doctorVisitDao.deleteVisit(visit),
                notificationDao.deleteDoctorVisitItems(id),
                LongReducer.getInstance())
                .map(new VisitLoadStep(visit))
                .compose(forCard(visit.getCardId()));
    }

    @Override
    public Observable<List<HealthNotification>> getNotificationsForCard(String cardId) {
        // TextUtils.isEmpty is true for both null and "", and either one selects the agenda query
        // instead of one card's notifications.
        return TextUtils.isEmpty(cardId) ? notificationDao.getItemsForAgenda()
                : notificationDao.getCardItems(cardId);
    }

    @Override
    public Observable<Boolean> hasInsurance() {
        return notificationDao.isCloseNotification();
    }

    @Override
    public Observable<Treatment> getTreatment(String id) {
        // The loaded treatment continues through TreatmentSaveStepB, which holds this repository.
        return treatmentDao.getItem(id)
                .flatMap(new TreatmentSaveStepB(this));
    }

    @Override
    public Observable<HealthNotification> getHealthNotification(String id) {
        return notificationDao.getItem(id);
    }

    @Override
    public Observable<HealthNotification> addHealthNotification(HealthNotification notification) {
        // doOnNext runs NotificationConsumer on the notification before notificationDao.update
        // stores it, so the stored row reflects what that consumer set.
        return Observable.just(notification)
                .doOnNext(NotificationConsumer.getInstance())
                .flatMap(notificationDao::update);
    }

    @Override
    public Observable<HealthNotification> editHealthNotification(HealthNotification notification) {
        // Same as addHealthNotification, but NotificationConsumerB is applied before the update.
        return Observable.just(notification)
                .doOnNext(NotificationConsumerB.getInstance())
                .flatMap(notificationDao::update);
    }

    @Override public Observable<NotificationSettings> updateHealthNotificationSettings(String cardId,
                                                                                      NotificationSettings settings) {
        return cardDao.saveNotificationSettings(cardId, settings);
    }

    @Override
    public Observable<List<Medicament>> searchMedicaments(CharSequence text) {
        return medicamentDao.searchMedicaments(text);
    }

    @Override
    public Observable<List<Record>> searchRecords(String card, CharSequence text) {
        return recordDao.searchRecords(card, text);
    }

    @Override
    public Observable<List<Inspection>> searchInspections(int type, String card, CharSequence text) {
        // Only this search passes its text through DateUtils2.normalize; the medicament and record
        // searches hand the text to the DAO unchanged.
        return inspectionDao.searchInspections(type, card, DateUtils2.normalize(text));
    }

    @Override
    public Observable<List<Inspection>> getInspections(int type, String card) {
        // The DAO takes the card before the type, the reverse of this method's parameter order.
        return inspectionDao.getItems(card, type);
    }

    @Override public Observable<ImageUploadResponse> saveImage(Card card,
                                                                           ImageUploadResponse response) {
        // Stores the upload response against the card's id, and the chain then goes through
        // forCard for that card.
        return cardDao.updateInsuranceImage(card.getId(), response).compose(forCard(card.getId()));
    }

    @Override public Observable<List<Medicament>> deleteMedicaments(List<Medicament> medicaments) {
        return medicamentDao.insertInBatch(medicaments).map(new ListLoadStepC(medicaments));
    }

    @Override
    public void clear() {
        // The steps run in this order: the database file is deleted, the planner is stopped, a new
        // component is built, app is injected from it, and the planner is started again.
        // startNotificationPlanner therefore runs only after app holds the rebuilt component.
        app.deleteDatabase("database.db");
        app.stopNotificationPlanner();
        app.appComponent = app.buildAppComponent();
        app.appComponent.inject(app);
        app.startNotificationPlanner();
    }

    @Override
    public Observable<List<? extends HistoryItem>> getHistory(String card, int dataFeature) {
        // A raw Observable lets the different history element types of the DAOs share one return
        // value; the conversion to the declared type happens unchecked at the return.
        Observable observable;
        // 0 selects the treatment history and 1 the doctor visit history.
        switch (dataFeature) {
            case 0:
                observable = treatmentDao.historyItems(card);
                break;
            case 1:
                observable = doctorVisitDao.historyItems(card);
                break;
            // Values 2 and 4 share the record query, and dataFeature is passed on as the record
            // type. Any other value falls through to Observable.empty().
            case 2:
            case 4:
                observable = recordDao.historyItems(card, dataFeature);
                break;
            default:
                observable = Observable.empty();
        }
        return observable;
    }


    private Observable<Boolean> checkTreatment(Treatment treatment) {
        // The treatment passes through TreatmentMapFunc, TreatmentSaveFunc and DosagesInsertFunc,
        // each flatMap waiting for the step before it. The Boolean comes from DosagesInsertFunc,
        // and the chain is wrapped by forCard with the treatment's card.
        return Observable.just(treatment)
                .flatMap(new TreatmentMapFunc(this))
                .flatMap(new TreatmentSaveFunc(this))
                .flatMap(new DosagesInsertFunc(this))
                .compose(forCard(treatment.getCard()));
    }

    /**
     * concat subscribes to the link delete only after the doctor delete completes. last() emits
     * only the final item of the two and errors with NoSuchElementException if neither emits.
     */
    @Override
    public Observable<Doctor> deleteHealthDoctor(Doctor item) {
        // The doctor and then the doctor's card links are removed, both before the one value.
        return Observable.concat(doctorDao.delete(item),
                doctorInCardDao.deleteDoctorItems(item)).last();
    }

    @Override public Observable<Integer> getAlarmCount(int type) {
        return cardDao.getCardTypesCount(type);
    }

    @Override
    public Observable<Integer> getAlarmCountFor(String cardId) {
        return treatmentDao.getActualTreatments(cardId);
    }

    @Override
    public Observable<Dosage> getDosage(String treatmentId, int day, int schedule) {
        return dosageDao.getItem(treatmentId, day, schedule);
    }

    @Override public Observable<List<HealthNotification>> getTreatmentNotifications(Treatment treatment) {
        return notificationDao.getItemsForTreatment(treatment);
    }

    @Override
    public Observable<List<Treatment>> getTreatmentsFor(String card) {
        // An empty or null card id returns the infinite treatments of every card through
        // getHealthTreatments. Otherwise only that card's are returned, each with its dosages.
        return TextUtils.isEmpty(card) ? getHealthTreatments() : treatmentDao.getInfiniteTreatments(card)
                .flatMap(this::loadTreatmentDosages);
    }

    @Override
    public Observable<List<HealthNotification>> getNotificationsFor(String item) {
        return notificationDao.getItemsForVisit(item);
    }

    @Override public Observable<List<HealthNotification>> saveRecord(Record item) {
        return notificationDao.getNotifications(item.getId(), item.getType());
    }

    @Override public Observable<Record> getRecord(String id) {
        return recordDao.getItem(id);
    }

    @Override public Observable<List<Alarm>> getAlarms(int type) {
        return alarmDao.getItems(type);
    }

    /**
     * An empty or null-safe check comes first because the builder reads cards.get(0), which would
     * throw on an empty list; for an empty list Observable.empty() is returned and no id string is built.
     */
    @Override
    public Observable<List<Card>> deleteCards(List<Card> cards) {
        // A non-empty list yields one quoted id string. deleteNotificationsIn receives that
        // string, its result is mapped through DeleteListFunc holding the cards, and
        // TreatmentBatchSync then continues with this repository and the cards. For an empty list,
        // the flatMap receives nothing and the result completes without a value.
        return (ListUtils.isEmpty(cards) ? Observable.empty() :
                Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                    // quoted, comma-separated card ids
                    StringBuilder builder = new StringBuilder(cards.get(0).getId());
                    // The quotes around the first id are added after it is in the builder: one
                    // inserted at index 0 and one appended.
                    builder.insert(0, "\"");
                    builder.append("\"");
                    // The loop starts at 1 because the first id is already written. For ids a and
                    // b, the result is "a", "b", the same form quotedIds builds.
                    for (int i = 1; i < cards.size(); i++) {
                        Card card = cards.get(i);
                        builder.append(", \"");
                        builder.append(card.getId());
                        builder.append("\"");
                    }
                    subscriber.onNext(builder.toString());
                    subscriber.onCompleted();
                })
                        .flatMap(notificationDao::deleteNotificationsIn)
                        .map(new DeleteListFunc(cards)))
                .flatMap(new TreatmentBatchSync(this, cards));
    }

    @Override
    public Observable<List<HealthNotification>> searchNotifications(String type) {
        return notificationDao.getCardFeatureNotificationsWithLimit(type);
    }

    @Override
    public Observable<Integer> addAlarm(Alarm alarm) {
        return alarmDao.deleteItem(alarm.getId());
    }

    @Override public Observable<Long> getAlarmTime(Alarm alarm) {
        new StringBuilder("saveAlarm() called with: alarm = [").append(alarm).append("]");
        return alarmDao.insertItemRx(alarm);
    }

    @Override
    public Alarm getAlarm(int dataFeature) {
        return alarmDao.getItemSync(dataFeature);
    }

    @Override
    public Observable<List<Treatment>> getHealthTreatments() {
        // Every card's infinite treatments, each filled with its dosages by loadTreatmentDosages.
        return treatmentDao.getInfiniteTreatments()
                .flatMap(this::loadTreatmentDosages);
    }

    @Override
    public Observable<List<String>> getHealthTypeNames() {
        return cardDao.getItemsIds();
    }

    @Override
    public Observable<List<Card>> getHealthCards() {
        // Equivalent to calling getHealthCards with the actual flag set to false.
        return getHealthCards(false);
    }

    @Override public Observable<List<Card>> getCardList() {
        // Each synced card is zipped with its doctors and joined by CardListFunc. toList emits
        // once every card's doctor query has completed, and flatMap may return the cards in a
        // different order than the DAO gave them.
        return cardDao.getItems()
                .flatMap(new ListSyncStepG<>(this))
                .flatMap(list -> Observable.from(list)
                        .flatMap(card -> Observable.zip(Observable.just(card),
                                getDoctorsByName(card.getId()),
                                CardListFunc.getInstance())).toList());
    }

    @Override public Observable<List<Doctor>> getDoctorList() {
        return doctorDao.getItems().flatMap(new ListSyncStepH<>(this));
    }

    @Override public Observable<List<Insurance>> getInsuranceList() {
        return insuranceDao.getItems();
    }

    @Override public Observable<List<HealthType>> getHealthTypes() {
        return healthTypeDao.getItems();
    }

    @Override public Observable<List<HealthNotification>> getAllNotifications() {
        return notificationDao.getItemsForNotification();
    }

    @Override public Observable<List<Card>> getCardsAll() {
        return cardDao.getBirthdays();
    }

    final Observable<Card> getFullCard(Card result, boolean showAll) {
        // A five-way zip of the card with its records, visits, treatments and doctors, all queried
        // by the card id. showAll chooses between the full and the filtered visit and treatment
        // lists. CardFiveListFunc combines them only after every query has emitted.
        return Observable.zip(Observable.just(result),
                getRecords(result.getId()),
                getDoctorVisits(result.getId(), showAll),
                getTreatments(result.getId(), showAll),
                getDoctorsByName(result.getId()),
                CardFiveListFunc.getInstance());
    }

    /**
     * Each call returns a new UpdateTimestampFunc built with this repository and the card id, and
     * chains apply it through compose.
     */
    final <T> Observable.Transformer<T, T> forCard(String id) {
        return new UpdateTimestampFunc<>(this, id);
    }

    final Observable<Integer> deleteNotifications(String name, int type) {
        return notificationDao.deleteNotificationItems(name, type);
    }

    final Observable<Doctor> updateDoctorCards(Doctor result) {
        // DoctorMapFunc expands the doctor, and CardDoctorFunc produces DoctorInCard links. Each
        // link gets the doctor's id before doctorInCardDao.updateItem. The updated links are
        // gathered into one list, which DoctorStoreFunc, holding the doctor, maps to the result.
        // If no link comes through, the list is empty and DoctorStoreFunc still runs once.
        return Observable.just(result)
                .flatMap(DoctorMapFunc.getInstance())
                .flatMap(new CardDoctorFunc(this, result))
                .doOnNext((Action1<DoctorInCard>) card -> card.setDoctor(result.getId()))
                .flatMap(doctorInCardDao::updateItem)
                .lift(OperatorToObservableList.instance())
                .map(new DoctorStoreFunc(result));
    }

    static <T extends DbEntity> Observable<List<T>> filterDeleted(List<T> list) {
        // Observable.from emits synchronously, so the items DbEntityFunc lets through keep their
        // input order. An empty input gives an empty list.
        return Observable.from(list)
                .filter(DbEntityFunc.getInstance())
                .lift(OperatorToObservableList.instance());
    }

    // The steps of the chains above hand their values to the helpers below.

    /**
     * Hands a value on unchanged: the chains combine a write with its result this way.
     */
    static <T> T same(T value) {
        return value;
    }

    static <T> List<T> sameList(List<T> list) {
        return list;
    }

    static <T> Observable<T> justValue(T value) {
        return Observable.just(value);
    }

    /**
     * The with* helpers set a child list on the object they are given and return that same
     * instance, which is the shape a zip reducer needs.
     */
    static Treatment withNotifications(Treatment treatment, List<HealthNotification> notifications) {
        treatment.setNotifications(notifications);
        return treatment;
    }

    static Treatment withDosages(Treatment treatment, List<Dosage> dosages) {
        treatment.setDosages(dosages);
        return treatment;
    }

    static DoctorVisit withNotifications(DoctorVisit visit, List<HealthNotification> notifications) {
        visit.setNotifications(notifications);
        return visit;
    }

    static Card withDoctors(Card card, List<Doctor> doctors) {
        card.setContacts(doctors);
        return card;
    }

    /**
     * Fills all four child lists in place. The doctors go into contacts, as in withDoctors.
     */
    static Card withDetails(Card card, List<Record> records, List<DoctorVisit> visits,
                            List<Treatment> treatments, List<Doctor> doctors) {
        card.setRecords(records);
        card.setVisits(visits);
        card.setTreatments(treatments);
        card.setContacts(doctors);
        return card;
    }

    /**
     * A notification shown by its alarm is marked notified; one the user opened is marked visited.
     */
    static void markNotified(HealthNotification notification) {
        notification.setNotified(true);
    }

    static void markVisited(HealthNotification notification) {
        notification.setVisited(true);
    }

    /**
     * True for items not marked deleted, so a filter using it keeps the live items.
     */
    static Boolean isNotDeleted(DbEntity item) {
        return !item.isDeleted();
    }

    /**
     * Emits the cards the doctor is assigned to, each carrying its new link as holding contact.
     */
    static Observable<Card> cardsOf(Doctor doctor) {
        // An empty card list gives Observable.empty(), so nothing downstream runs for that doctor.
        return ListUtils.isEmpty(doctor.getCards()) ? Observable.empty() : Observable.from(doctor.getCards());
    }

    /**
     * The link the card holds wins over the stored one; a stored key is kept for it, a new link
     * gets a key of its own.
     */
    static DoctorInCard linkOf(Card card, Card stored, DoctorInCard storedLink) {
        // Example: a card with no holding contact and a stored link keyed k reuses the stored link
        // itself, which keeps k. With neither a holding contact nor a stored link, a new
        // DoctorInCard gets a generated key.
        DoctorInCard link = card.getHoldingContact() != null ? card.getHoldingContact() : storedLink;
        if (link == null) {
            link = new DoctorInCard();
        }
        if (storedLink != null && TextUtils.isEmpty(link.getKey())) {
            link.setKey(storedLink.getKey());
        }
        // a new link gets the key it is synced under, so that its removal reaches the synced data
        if (TextUtils.isEmpty(link.getKey())) {
            link.setKey(IdUtils.generateId());
        }
        // The card id always comes from the stored card, even when the holding contact already
        // carried another one.
        link.setCardId(stored.getId());
        return link;
    }

    /**
     * The notification of a record with a reminder (records of types 2 and 4): keyed by the record
     * id and type, like the ones deleteNotifications removes.
     */
    static HealthNotification recordNotification(Record record) {
        HealthNotification notification = new HealthNotification();
        notification.setId(TimestampUtils.currentTimestamp() + record.getId());
        notification.setName(record.getName());
        notification.setCard(record.getCard());
        notification.setTreatment(record.getId());
        notification.setType(record.getType());
        // Both the date and the notify time come from the record's notification date.
        notification.setDate(record.getNotificationDate());
        notification.setNotifyAt(record.getNotificationDate());
        return notification;
    }

    /**
     * Sets the same fields as the notification built inside addHealthDoctorVisit, except that the
     * id also includes the visit id.
     */
    static HealthNotification visitNotification(DoctorVisit visit) {
        HealthNotification notification = new HealthNotification();
        notification.setId(TimestampUtils.currentTimestamp() + visit.getId());
        notification.setName(visit.getName());
        notification.setCard(visit.getCardId());
        notification.setTreatment(visit.getId());
        notification.setType(NotificationDao.TYPE_DOCTOR_VISIT);
        notification.setDate(visit.getDate());
        notification.setNotifyAt(visit.getNotifyAt());
        return notification;
    }

    /**
     * "a", "b": the ids quoted and comma separated, for the IN (..) of the batch deletes.
     */
    static String quotedIds(List<String> ids) {
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            // The separator goes before every id except the first. An empty list gives an empty
            // string.
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append('"').append(id).append('"');
        }
        return builder.toString();
    }

    /**
     * Emits exactly one string for all the cards and then completes; an empty card list emits an
     * empty string.
     */
    static void emitCardIds(List<Card> cards, Subscriber<? super String> subscriber) {
        List<String> ids = new LinkedList<>();
        for (Card card : cards) {
            ids.add(card.getId());
        }
        subscriber.onNext(quotedIds(ids));
        subscriber.onCompleted();
    }

    /**
     * Each treatment id is kept once, in first-seen order. Dosages of treatments t1, t1, t2 emit
     * "t1", "t2".
     */
    static void emitTreatmentIds(List<Dosage> dosages, Subscriber<? super String> subscriber) {
        List<String> ids = new LinkedList<>();
        for (Dosage dosage : dosages) {
            if (!ids.contains(dosage.getTreatment())) {
                ids.add(dosage.getTreatment());
            }
        }
        subscriber.onNext(quotedIds(ids));
        subscriber.onCompleted();
    }

    /**
     * Emits the list as a single item and completes. The emitRecords, emitTreatments, emitDosages,
     * emitVisits and emitDoctors helpers all finish through this.
     */
    static void emitList(List<?> list, Subscriber<Object> subscriber) {
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    /**
     * Cards without records are skipped, and the rest are concatenated in card order.
     * emitTreatments, emitVisits and emitDoctors follow the same pattern for their lists.
     */
    static void emitRecords(List<Card> cards, Subscriber<Object> subscriber) {
        List<Record> records = new LinkedList<>();
        for (Card card : cards) {
            if (!ListUtils.isEmpty(card.getRecords())) {
                records.addAll(card.getRecords());
            }
        }
        emitList(records, subscriber);
    }

    static void emitTreatments(List<Card> cards, Subscriber<Object> subscriber) {
        List<Treatment> treatments = new LinkedList<>();
        for (Card card : cards) {
            if (!ListUtils.isEmpty(card.getTreatments())) {
                treatments.addAll(card.getTreatments());
            }
        }
        emitList(treatments, subscriber);
    }

    /**
     * Walks two levels, cards and then treatments, skipping an empty list at either level. The
     * dosages come out grouped by card, then by treatment.
     */
    static void emitDosages(List<Card> cards, Subscriber<Object> subscriber) {
        List<Dosage> dosages = new LinkedList<>();
        for (Card card : cards) {
            if (!ListUtils.isEmpty(card.getTreatments())) {
                for (Treatment treatment : card.getTreatments()) {
                    if (!ListUtils.isEmpty(treatment.getDosages())) {
                        dosages.addAll(treatment.getDosages());
                    }
                }
            }
        }
        emitList(dosages, subscriber);
    }

    static void emitVisits(List<Card> cards, Subscriber<Object> subscriber) {
        List<DoctorVisit> visits = new LinkedList<>();
        for (Card card : cards) {
            if (!ListUtils.isEmpty(card.getVisits())) {
                visits.addAll(card.getVisits());
            }
        }
        emitList(visits, subscriber);
    }

    static void emitDoctors(List<Card> cards, Subscriber<Object> subscriber) {
        List<Doctor> doctors = new LinkedList<>();
        for (Card card : cards) {
            if (!ListUtils.isEmpty(card.getContacts())) {
                doctors.addAll(card.getContacts());
            }
        }
        emitList(doctors, subscriber);
    }

    /**
     * The reminders of the synced records replace the stored ones of their cards.
     */
    static Observable<List<Record>> deleteRecordNotifications(HealthRepository repository, List<Record> records) {
        // An empty list returns immediately without a DAO call. Otherwise each card id is
        // collected once and passed, quoted, to deleteRecordNotificationsIn. The count it returns
        // is dropped, and the same records are passed on.
        if (ListUtils.isEmpty(records)) {
            return Observable.just(records);
        }
        List<String> cardIds = new LinkedList<>();
        for (Record record : records) {
            if (!cardIds.contains(record.getCard())) {
                cardIds.add(record.getCard());
            }
        }
        return repository.notificationDao.deleteRecordNotificationsIn(quotedIds(cardIds))
                .map(count -> records);
    }

    static Observable<List<Record>> insertRecordNotifications(HealthRepository repository, List<Record> records) {
        List<HealthNotification> notifications = new LinkedList<>();
        for (Record record : records) {
            // Only records of type 2 or 4 that are not deleted and have a notification date get a
            // notification. For example, with a type 1, a type 2 and a deleted type 4, all dated,
            // only the type 2 record yields one. The batch insert runs even when none qualify,
            // with an empty list.
            if ((record.getType() == 4 || record.getType() == 2) && !record.isDeleted()
                    && record.getNotificationDate() != null) {
                notifications.add(recordNotification(record));
            }
        }
        return repository.notificationDao.insertInBatch(notifications).map(saved -> records);
    }

    static Observable<List<Treatment>> insertTreatmentNotifications(HealthRepository repository, List<Treatment> treatments) {
        List<HealthNotification> notifications = new LinkedList<>();
        for (Treatment treatment : treatments) {
            // Treatments carry notifications that were built in advance. Deleted treatments and
            // those with none are skipped, and the rest are inserted in one batch.
            if (!treatment.isDeleted() && !ListUtils.isEmpty(treatment.getNotifications())) {
                notifications.addAll(treatment.getNotifications());
            }
        }
        return repository.notificationDao.insertInBatch(notifications).map(saved -> treatments);
    }

    static Observable<List<DoctorVisit>> insertVisitNotifications(HealthRepository repository, List<DoctorVisit> visits) {
        List<HealthNotification> notifications = new LinkedList<>();
        for (DoctorVisit visit : visits) {
            // A visit yields a notification only if it is not deleted and has a notify time. The
            // visits list is passed on after the batch insert.
            if (!visit.isDeleted() && visit.getNotifyAt() != null) {
                notifications.add(visitNotification(visit));
            }
        }
        return repository.notificationDao.insertInBatch(notifications).map(saved -> visits);
    }
}
