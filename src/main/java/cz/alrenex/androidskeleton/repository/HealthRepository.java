package cz.alrenex.androidskeleton.repository;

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
import cz.alrenex.androidskeleton.utils.ListUtils;
import cz.alrenex.androidskeleton.utils.TimestampUtils;

import e.e_2;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class HealthRepository implements HealthRepository2 {
    public static final String TAG = HealthRepository.class.getName();

    private final App app;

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

    /**
     * Injection runs inside the constructor, so the DAO fields are set before any method can use
     * them; they are not final because injection assigns them.
     */
    public HealthRepository(App app) {
        this.app = app;
        App.getAppComponent().inject(this);
    }

    @Override
    public e_2<List<Card>> getHealthCards(boolean actual) {
        return cardDao.getItems()
                .d(new ConditionalListFunc(this, actual))
                .d(new ListFilterStep(this, actual));
    }

    @Override
    public e_2<Card> getHealthCard(String id) {
        return getHealthCardId(id)
                .d(new CardSaveStep(this));
    }

    @Override
    public e_2<Card> getHealthCardId(String id) {
        return cardDao.getItem(id);
    }

    private e_2<Boolean> validateTreatment(Treatment treatment) {
        return e_2.b(e_2.a(treatment),
                DosageCalculator.createNotifications(treatment),
                TreatmentListFunc.getInstance())
                .d(new TreatmentCallFunc(this))
                .d(new TreatmentSaveStep(this));
    }

    @Override
    public e_2<Card> addHealthCard(Card item) {
        return cardDao.storeItem(item)
                .e(new CardLoadStep(item));
    }

    @Override
    public e_2<Card> editHealthCard(Card item) {
        return e_2.a(item)
                .e(new CardUpdateStep(this));
    }

    @Override public e_2<List<Insurance>> addInsurances(List<Insurance> insurances) {
        // the whole list is emitted as a single item
        return e_2.<List<Insurance>>a(insurances)
                .d(insuranceDao::save)
                .e(new ListLoadStep(insurances));
    }

    @Override
    public e_2<List<Doctor>> getDoctorsByName(String cardId) {
        return doctorDao.getItemsForCard(cardId)
                .d(new ListSyncStepB(this));
    }

    @Override
    public e_2<List<DoctorInCard>> getDoctorInCards(String id) {
        return doctorInCardDao.getItemsForDoctor(id);
    }

    @Override public e_2<List<DoctorInCard>> getDoctorsInCards(List<DoctorInCard> doctorInCardList) {
        return doctorInCardDao.insertInBatch(doctorInCardList)
                .e(new ListLoadStepB(doctorInCardList));
    }

    @Override public e_2<Insurance> getInsurance(int id) {
       // The DAO looks insurances up by string id, so the int is converted here.
       return insuranceDao.getItem(String.valueOf(id));
    }

    @Override
    public e_2<Integer> getAlarmId(String id, int type) {
        return cardDao.makeActiveInsurance(id, type);
    }

    @Override
    public e_2<Doctor> addHealthDoctor(Doctor item) {
        return doctorDao.storeItem(item)
                .d(new DoctorSaveStep(this, item));
    }

    @Override
    public e_2<Doctor> editHealthDoctor(Doctor item) {
        return doctorDao.updateItem(item)
                .d(new DoctorSaveStepB(this, item));
    }

    @Override
    public e_2<Treatment> addHealthTreatment(Treatment treatment) {
        // The inner combination runs checkTreatment and validateTreatment, and its result is
        // combined with storing the treatment. Only the outer result gets forCard.
        return e_2.b(
                e_2.b(
                        checkTreatment(treatment),
                        validateTreatment(treatment),
                        new TreatmentLoadReducer(treatment)),
                treatmentDao.storeItem(treatment),
                TreatmentSaveReducer.getInstance())
                .a(forCard(treatment.getCard()));
    }

    @Override
    public e_2<Treatment> editHealthTreatment(Treatment treatment) {
        // Same shape as addHealthTreatment, but it updates the treatment under its existing id
        // instead of storing a new one.
        return e_2.b(
                e_2.b(
                        checkTreatment(treatment),
                        validateTreatment(treatment),
                        BooleanReducerC.getInstance()),
                treatmentDao.updateItem(treatment.getId(), treatment),
                TreatmentReducerD.getInstance())
                .a(forCard(treatment.getCard()));
    }

    @Override
    public e_2<List<Treatment>> getTreatments(String card, boolean showInactive) {
        // showInactive only picks which DAO query is used. Both branches then attach dosages to
        // every treatment in the same way.
        return showInactive ? treatmentDao.getAllItems(card)
                .d(new ListSyncStepC(this))
                .d(this::loadTreatmentDosages)
                : treatmentDao.getItems(card)
                .d(new ListSyncStepD(this))
                .d(this::loadTreatmentDosages);
    }

    /**
     * Each treatment's dosages are fetched by its own id, so a list of n treatments leads to n
     * dosage queries.
     */
    private e_2<List<Treatment>> loadTreatmentDosages(List<Treatment> list) {
        return e_2.a(list)
                .d(this::loadDosages)
                .a(e.d.a.ai.a_2.a);
    }

    /**
     * Public, unlike the other helpers, and pairs the treatment with the dosages stored under its
     * id.
     */
    public e_2<Treatment> loadDosages(Treatment item) {
        return e_2.b(e_2.a(item),
                dosageDao.getItems(item.getId()),
                TreatmentListReducer.getInstance());
    }

    @Override
    public e_2<DoctorVisit> addHealthDoctorVisit(DoctorVisit item) {
        return e_2.b(
                doctorVisitDao.saveVisit(item),
                e_2.b(e_2.a(item),
                        e_2.a(subscriber -> {
                        // One notification of type 1 is built from the visit's name, card, date
                        // and notify time. It is emitted as a single-item list.
                        HealthNotification notification = new HealthNotification();
                        notification.setName(item.getName());
                        notification.setCard(item.getCardId());
                        notification.setType(1);
                        notification.setDate(item.getDate());
                        notification.setNotifyAt(item.getNotifyAt());
                        // The id comes from the current timestamp, so two notifications created
                        // within the same timestamp unit would share an id.
                        notification.setId(TimestampUtils.currentTimestamp());
                        List<HealthNotification> list = new LinkedList<>();
                        list.add(notification);
                        subscriber.onNext(list);
                        subscriber.onCompleted();
                    }),
                        VisitListReducer.getInstance())
                        .d(new VisitSyncStep(this))
                        .d(new VisitDeleteStep(this))
                        .d(new VisitInsertStep(this)),
                VisitReducer.getInstance())
                .a(forCard(item.getCardId()));
    }

    @Override
    public e_2<List<DoctorVisit>> getDoctorVisits(String card, boolean showAll) {
        return showAll ? doctorVisitDao.getAllItems(card)
                .d(new ListSyncStepE(this)) :
                doctorVisitDao.getItems(card)
                        .d(new ListSyncStepF(this))
                        .d(list -> e_2.a(list)
                        .d(visit -> e_2.b(
                                e_2.a(visit),
                                notificationDao.getItemsForVisit(visit.getId()),
                                DoctorVisitListFunc.getInstance()))
                                .a(e.d.a.ai.a_2.a));
    }

    @Override
    public e_2<DoctorVisit> getDoctorVisit(String id) {
        return doctorVisitDao.getItem(id);
    }

    @Override public e_2<List<Record>> getRecords(String id) {
        return recordDao.getItems(id);
    }

    @Override
    public e_2<Record> addHealthRecord(Record rec) {
        // records of types 4 and 2 also get notifications
        return (rec.getType() == 4 || rec.getType() == 2)
                ? e_2.a(rec)
                .d(new RecordLookupFunc(this))
                .e(new RecordPersistFunc(rec))
                .e(new HealthNotificationInsertFunc(this))
                .e(new RecordRemoveFunc(rec))
                .d(recordDao::storeItem)
                .a(forCard(rec.getCard()))
                : recordDao.storeItem(rec).a(forCard(rec.getCard()));
    }

    @Override
    public e_2<String> getHealthRecordId(Record rec) {
        return recordDao.deleteItem(rec.getId()).a(forCard(rec.getCard()));
    }

    @Override
    public e_2<Card> deleteHealthCard(Card item) {
        // The card and every dependent set (dosages, treatments, visits, records, doctor links,
        // notifications) are removed by the card id, and CardReducer combines the results.
        return e_2.a(cardDao.deleteCard(item),
                dosageDao.deleteItemsFromCard(item.getId()),
                treatmentDao.deleteTreatments(item.getId()),
                doctorVisitDao.deleteVisits(item.getId()),
                recordDao.deleteRecords(item.getId()),
                doctorInCardDao.deleteItems(item.getId()),
                notificationDao.deleteCardItems(item.getId()),
                CardReducer.getInstance());
    }

    @Override
    public e_2<Treatment> deleteHealthTreatment(Treatment treatment) {
        String id = treatment.getId();
        // Dosages and notifications are removed by treatment id alongside the treatment itself.
        // The emitted value is always the treatment that was passed in.
        return e_2.a(dosageDao.deleteItems(id),
                notificationDao.deleteTreatmentItems(id),
                treatmentDao.deleteTreatment(treatment),
                () -> treatment).a(forCard(treatment.getCard()));
    }

    @Override
    public e_2<DoctorVisit> editHealthDoctorVisit(DoctorVisit visit) {
        String id = visit.getId();
        // The visit and its notifications are deleted first, and VisitLoadStep then continues with
        // the passed visit.
        return e_2.b(
                doctorVisitDao.deleteVisit(visit),
                notificationDao.deleteDoctorVisitItems(id),
                LongReducer.getInstance())
                .e(new VisitLoadStep(visit))
                .a(forCard(visit.getCardId()));
    }

    @Override
    public e_2<List<HealthNotification>> getNotificationsForCard(String cardId) {
        // TextUtils.isEmpty is true for both null and "", so either one returns the agenda items
        // instead of a per-card query.
        return TextUtils.isEmpty(cardId) ? notificationDao.getItemsForAgenda()
                : notificationDao.getCardItems(cardId);
    }

    @Override
    public e_2<Boolean> hasInsurance() {
        return notificationDao.isCloseNotification();
    }

    @Override
    public e_2<Treatment> getTreatment(String id) {
        return treatmentDao.getItem(id)
                .d(new TreatmentSaveStepB(this));
    }

    @Override
    public e_2<HealthNotification> getHealthNotification(String id) {
        return notificationDao.getItem(id);
    }

    @Override
    public e_2<HealthNotification> addHealthNotification(HealthNotification notification) {
        return e_2.a(notification)
                .a(NotificationConsumer.getInstance())
                .d(notificationDao::update);
    }

    @Override
    public e_2<HealthNotification> editHealthNotification(HealthNotification notification) {
        return e_2.a(notification)
                .a(NotificationConsumerB.getInstance())
                .d(notificationDao::update);
    }

    @Override public e_2<NotificationSettings> updateHealthNotificationSettings(String cardId,
                                                                                      NotificationSettings settings) {
        return cardDao.saveNotificationSettings(cardId, settings);
    }

    @Override
    public e_2<List<Medicament>> searchMedicaments(CharSequence text) {
        return medicamentDao.searchMedicaments(text);
    }

    @Override
    public e_2<List<Record>> searchRecords(String card, CharSequence text) {
        return recordDao.searchRecords(card, text);
    }

    @Override
    public e_2<List<Inspection>> searchInspections(int type, String card, CharSequence text) {
        // Only inspection search runs the text through DateUtils2.normalize before querying.
        return inspectionDao.searchInspections(type, card, DateUtils2.normalize(text));
    }

    @Override
    public e_2<List<Inspection>> getInspections(int type, String card) {
        return inspectionDao.getItems(card, type);
    }

    @Override public e_2<ImageUploadResponse> uploadHealthCardImage(Card card,
                                                                           ImageUploadResponse response) {
        return cardDao.updateInsuranceImage(card.getId(), response).a(forCard(card.getId()));
    }

    @Override public e_2<List<Medicament>> deleteMedicaments(List<Medicament> medicaments) {
        return medicamentDao.insertInBatch(medicaments).e(new ListLoadStepC(medicaments));
    }

    /**
     * The database file is removed before the planner is stopped and the component rebuilt. The
     * planner is started again only after the new component has been injected into app, so it runs
     * against the rebuilt graph.
     */
    @Override
    public void clearHealthData() {
        app.deleteDatabase("database.db");
        app.stopNotificationPlanner();
        app.appComponent = app.createAppComponent();
        app.appComponent.inject(app);
        app.startNotificationPlanner();
    }

    @Override
    public e_2<List<? extends HistoryItem>> getHistory(String card, int dataFeature) {
        // Raw type, because each branch returns a differently typed history stream.
        e_2 observable;
        switch (dataFeature) {
            case 0:
                observable = treatmentDao.historyItems(card);
                break;
            case 1:
                observable = doctorVisitDao.historyItems(card);
                break;
            // Values 2 and 4 share the record query, and dataFeature is passed on as the record
            // type. Any other value falls through to e_2.b().
            case 2:
            case 4:
                observable = recordDao.historyItems(card, dataFeature);
                break;
            default:
                observable = e_2.b();
        }
        return observable;
    }


    private e_2<Boolean> checkTreatment(Treatment treatment) {
        return e_2.a(treatment)
                .d(new TreatmentMapFunc(this))
                .d(new TreatmentSaveFunc(this))
                .d(new DosagesInsertFunc(this))
                .a(forCard(treatment.getCard()));
    }

    @Override
    public e_2<Doctor> deleteHealthDoctor(Doctor item) {
        // The doctor and the doctor's card links are removed together.
        return e_2.b(doctorDao.delete(item),
                doctorInCardDao.deleteDoctorItems(item));
    }

    @Override public e_2<Integer> getAlarmCount(int type) {
        return cardDao.getCardTypesCount(type);
    }

    @Override
    public e_2<Integer> getAlarmCountFor(String cardId) {
        return treatmentDao.getActualTreatments(cardId);
    }

    @Override
    public e_2<Dosage> getDosage(String treatmentId, int day, int schedule) {
        return dosageDao.getItem(treatmentId, day, schedule);
    }

    @Override public e_2<List<HealthNotification>> getTreatmentNotifications(Treatment treatment) {
        return notificationDao.getItemsForTreatment(treatment);
    }

    @Override
    public e_2<List<Treatment>> getTreatmentsFor(String card) {
        // As with notifications, a null or empty card selects the treatments of all cards rather
        // than one card.
        return TextUtils.isEmpty(card) ? getHealthTreatments() : treatmentDao.getInfiniteTreatments(card)
                .d(this::loadTreatmentDosages);
    }

    @Override
    public e_2<List<HealthNotification>> getNotificationsFor(String item) {
        return notificationDao.getItemsForVisit(item);
    }

    @Override public e_2<List<HealthNotification>> getNotifications(Record item) {
        return notificationDao.getNotifications(item.getId(), item.getType());
    }

    @Override public e_2<Record> getRecord(String id) {
        return recordDao.getItem(id);
    }

    @Override public e_2<List<Alarm>> getAlarms(int type) {
        return alarmDao.getItems(type);
    }

    /**
     * An empty or null-safe check comes first because the builder reads cards.get(0), which would
     * throw on an empty list; for an empty list e_2.b() is returned and no id string is built.
     */
    @Override
    public e_2<List<Card>> deleteCards(List<Card> cards) {
        return (ListUtils.isEmpty(cards) ? e_2.b() :
                e_2.a(subscriber -> {
                    // quoted, comma-separated card ids
                    StringBuilder builder = new StringBuilder(cards.get(0).getId());
                    // The first id gets its quotes here, so with ids a and b the final string is
                    // "a", "b" with each id in double quotes.
                    builder.insert(0, "\"");
                    builder.append("\"");
                    // The loop starts at 1 because the first id is already in the builder; each
                    // later id is prefixed with a comma and a space.
                    for (int i = 1; i < cards.size(); i++) {
                        Card card = cards.get(i);
                        builder.append(", \"");
                        builder.append(card.getId());
                        builder.append("\"");
                    }
                    subscriber.onNext(builder.toString());
                    subscriber.onCompleted();
                })
                        .d(notificationDao::deleteNotificationsIn)
                        .e(new DeleteListFunc(cards)))
                .d(new TreatmentBatchSync(this, cards));
    }

    @Override
    public e_2<List<HealthNotification>> getNotificationsByType(String type) {
        return notificationDao.getCardFeatureNotificationsWithLimit(type);
    }

    @Override
    public e_2<Integer> addAlarm(Alarm alarm) {
        return alarmDao.deleteItem(alarm.getId());
    }

    @Override public e_2<Long> getAlarmTime(Alarm alarm) {
        new StringBuilder("saveAlarm() called with: alarm = [").append(alarm).append("]");
        return alarmDao.insertItemRx(alarm);
    }

    @Override
    public Alarm getAlarmById(int dataFeature) {
        return alarmDao.getItemSync(dataFeature);
    }

    @Override
    public e_2<List<Treatment>> getHealthTreatments() {
        return treatmentDao.getInfiniteTreatments()
                .d(this::loadTreatmentDosages);
    }

    @Override
    public e_2<List<String>> getHealthTypeNames() {
        return cardDao.getItemsIds();
    }

    @Override
    public e_2<List<Card>> getHealthCards2() {
        return getHealthCards(false);
    }

    @Override public e_2<List<Card>> getCardList() {
        // Each card is combined with its doctors through getDoctorsByName, which makes one doctor
        // query per card.
        return cardDao.getItems()
                .d(new ListSyncStepG(this))
                .d(list -> e_2.a(list)
                        .d(card -> e_2.b(e_2.a(card),
                                getDoctorsByName(card.getId()),
                                CardListFunc.getInstance())).f());
    }

    @Override public e_2<List<Doctor>> getDoctorList() {
        return doctorDao.getItems().d(new ListSyncStepH(this));
    }

    @Override public e_2<List<Insurance>> getInsuranceList() {
        return insuranceDao.getItems();
    }

    @Override public e_2<List<HealthType>> getHealthTypes() {
        return healthTypeDao.getItems();
    }

    @Override public e_2<List<HealthNotification>> getAllNotifications() {
        return notificationDao.getItemsForNotification();
    }

    @Override public e_2<List<Card>> getCardsAll() {
        return cardDao.getBirthdays();
    }

    /**
     * showAll is passed to both the visit and the treatment queries, so it controls inactive
     * treatments as well as all visits.
     */
    final e_2<Card> getFullCard(Card result, boolean showAll) {
        return e_2.a(e_2.a(result),
                getRecords(result.getId()),
                getDoctorVisits(result.getId(), showAll),
                getTreatments(result.getId(), showAll),
                getDoctorsByName(result.getId()),
                CardFiveListFunc.getInstance());
    }

    /**
     * Write operations attach this with the card id they touched; it wraps that id in an
     * UpdateTimestampFunc.
     */
    final <T> e_2.c_2<T, T> forCard(String id) {
        return new UpdateTimestampFunc(this, id);
    }

    final e_2<Integer> deleteNotifications(String name, int type) {
        return notificationDao.deleteNotificationItems(name, type);
    }

    /**
     * Every DoctorInCard link gets the doctor's id set before it is written back with updateItem.
     */
    final e_2<Doctor> updateDoctorCards(Doctor result) {
        return e_2.a(result)
                .d(DoctorMapFunc.getInstance())
                .d(new CardDoctorFunc(this, result))
                .a((e.c.b_2<DoctorInCard>) card -> card.setDoctor(result.getId()))
                .d(doctorInCardDao::updateItem)
                .a(e.d.a.ai.a_2.a)
                .e(new DoctorStoreFunc(result));
    }

    /**
     * Generic over DbEntity, so any entity list can be passed through the DbEntityFunc filter.
     */
    static <T extends DbEntity> e_2<List<T>> filterDeleted(List<T> list) {
        return e_2.a(list)
                .c(DbEntityFunc.getInstance())
                .a(e.d.a.ai.a_2.a);
    }
}
