/*
 * Stores health notifications and serves the views over them: an agenda of upcoming notifications,
 * per-card lists, the notifications of one treatment or visit, the ones still waiting to be shown,
 * and a check for any due within a day. The upcoming filters compare the date column with now(),
 * taken when the query is built, and they skip soft-deleted rows. Lookups and deletes by object
 * pair the treatment column with a type constant. All writes go through insertItem, which replaces
 * a row with the same id.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.HealthNotification;
import cz.alrenex.androidskeleton.domain.model.HealthNotificationMapper;
import cz.alrenex.androidskeleton.domain.model.Treatment;

import rx.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Notification DAO over the "notification" table, keyed by the text column id. The treatment
 * column holds the id of the object a notification belongs to, told apart by type: 0 a treatment,
 * 1 a doctor visit, any other the type of a medical record. Dates are epoch milliseconds.
 */
public class NotificationDao extends BaseDao<HealthNotification> {

    public static final String TAG = NotificationDao.class.getName();

    public static final String TABLE_NAME = "notification";

    public static final int TYPE_TREATMENT = 0;
    public static final int TYPE_DOCTOR_VISIT = 1;

    /**
     * How many upcoming notifications a card's overview shows.
     */
    private static final int FEATURE_LIMIT = 3;

    /**
     * date is a TEXT column, so this ordering and the date filters compare strings. These follow
     * time order as long as the millisecond values all have the same number of digits.
     */
    private static final String ORDER = "date ASC";

    @Override
    public void createTable(SQLiteDatabase database) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "id TEXT PRIMARY KEY",
                "name TEXT",
                "date TEXT",
                "notify_at TEXT",
                "type INTEGER",
                "detailed_type INTEGER",
                "treatment TEXT",
                "card TEXT",
                "visited INTEGER",
                "notified INTEGER")
                .execute(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(HealthNotification item) {
        super.insertItem(item);
        // id is the primary key, so writing a notification whose id is already stored replaces the
        // old row; update relies on this.
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Observable<HealthNotification> getItem(String id) {
        // Emits null when no notification has this id.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("id = ?").LIMIT("1"))
                .args(id)
                .run()
                .mapToList(HealthNotificationMapper.MAPPER)
                .map(list -> list.isEmpty() ? null : list.get(0));
    }

    @Override
    public Observable<List<HealthNotification>> getItems() {
        return query(SELECT("*").FROM(TABLE_NAME).ORDER_BY(ORDER))
                .run()
                .mapToList(HealthNotificationMapper.MAPPER);
    }

    /**
     * Upcoming notifications of every card.
     */
    public Observable<List<HealthNotification>> getItemsForAgenda() {
        // now() is read once, when this method builds the query, so the cut-off stays fixed for
        // that observable. Call the method again to get a later cut-off.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("deleted = 0 AND date >= ?").ORDER_BY(ORDER))
                .args(now())
                .run()
                .mapToList(HealthNotificationMapper.MAPPER);
    }

    /**
     * Upcoming notifications of one card.
     */
    public Observable<List<HealthNotification>> getCardItems(String cardId) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("card = ? AND deleted = 0 AND date >= ?").ORDER_BY(ORDER))
                .args(cardId, now())
                .run()
                .mapToList(HealthNotificationMapper.MAPPER);
    }

    /**
     * The first few upcoming notifications of one card.
     */
    public Observable<List<HealthNotification>> getCardFeatureNotificationsWithLimit(String cardId) {
        // Uses the same filter and order as getCardItems, cut to FEATURE_LIMIT, so it yields the
        // three earliest upcoming notifications of the card.
        return query(SELECT("*").FROM(TABLE_NAME)
                .WHERE("card = ? AND deleted = 0 AND date >= ?")
                .ORDER_BY(ORDER)
                .LIMIT(FEATURE_LIMIT))
                .args(cardId, now())
                .run()
                .mapToList(HealthNotificationMapper.MAPPER);
    }

    public Observable<List<HealthNotification>> getItemsForVisit(String visitId) {
        return getNotifications(visitId, TYPE_DOCTOR_VISIT);
    }

    public Observable<List<HealthNotification>> getItemsForTreatment(Treatment treatment) {
        // treatment must not be null; its id is matched against the treatment column together with
        // TYPE_TREATMENT.
        return getNotifications(treatment.getId(), TYPE_TREATMENT);
    }

    /**
     * Notifications of the object with the given id and notification type.
     */
    public Observable<List<HealthNotification>> getNotifications(String objectId, int type) {
        // There is no deleted or date filter, so soft-deleted and past notifications of the object
        // are included. The type is bound as text and compared numerically through the column's
        // INTEGER affinity.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("treatment = ? AND type = ?").ORDER_BY(ORDER))
                .args(objectId, String.valueOf(type))
                .run()
                .mapToList(HealthNotificationMapper.MAPPER);
    }

    /**
     * Notifications not yet shown to the user, which the planner sets alarms for.
     */
    public Observable<List<HealthNotification>> getItemsForNotification() {
        // There is no date filter, so notifications whose date has passed but that were never
        // shown are included, earliest first.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("deleted = 0 AND notified = 0").ORDER_BY(ORDER))
                .run()
                .mapToList(HealthNotificationMapper.MAPPER);
    }

    /**
     * True while some notification falls within the next day.
     */
    public Observable<Boolean> isCloseNotification() {
        // now is taken once, and both ends of the window are inclusive. Example: now = 1000 gives
        // the range 1000 to 86,401,000 ms. count(*) always returns exactly one row, so mapToOne
        // always has one to read.
        final long now = System.currentTimeMillis();
        return query(SELECT("count(*)").FROM(TABLE_NAME).WHERE("deleted = 0 AND date >= ? AND date <= ?"))
                .args(String.valueOf(now), String.valueOf(now + TimeUnit.DAYS.toMillis(1)))
                .run()
                .mapToOne(cursor -> cursor.getInt(0) > 0);
    }

    /**
     * Writes the notification, replacing a stored one with the same id.
     */
    public Observable<HealthNotification> update(HealthNotification notification) {
        return Observable.create(subscriber -> {
            // Runs on each subscription and emits the same instance it was given, not a copy read
            // back from the table.
            insertItem(notification);
            subscriber.onNext(notification);
            subscriber.onCompleted();
        });
    }

    public Observable<Integer> deleteCardItems(String cardId) {
        // Removes every notification of the card, whatever its type, deleted flag or date.
        return delete(TABLE_NAME, "card = ?", cardId);
    }

    public Observable<Integer> deleteTreatmentItems(String treatmentId) {
        return deleteNotificationItems(treatmentId, TYPE_TREATMENT);
    }

    public Observable<Integer> deleteDoctorVisitItems(String visitId) {
        return deleteNotificationItems(visitId, TYPE_DOCTOR_VISIT);
    }

    public Observable<Integer> deleteNotificationItems(String objectId, int type) {
        // Matches all rows of the object and type, past or upcoming, deleted or not.
        return delete(TABLE_NAME, "treatment = ? AND type = ?", objectId, String.valueOf(type));
    }

    /**
     * cardIds is a comma separated list of quoted ids, pasted into the IN list as the other DAOs'
     * ...In methods take it.
     */
    public Observable<Integer> deleteNotificationsIn(String cardIds) {
        return delete(TABLE_NAME, "card IN (" + cardIds + ")");
    }

    /**
     * Same contract as deleteNotificationsIn, for the notifications of medical records only.
     */
    public Observable<Integer> deleteRecordNotificationsIn(String cardIds) {
        // The bound 1 is TYPE_DOCTOR_VISIT, so type > 1 keeps treatment (0) and doctor visit (1)
        // notifications and removes only those with a higher type.
        return delete(TABLE_NAME, "card IN (" + cardIds + ") AND type > ?", String.valueOf(TYPE_DOCTOR_VISIT));
    }

    // dates are stored as epoch milliseconds in TEXT columns, so the bound value is text too
    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }
}
