/*
 * Keeps doctor visits in the doctor_visit table, keyed by _id and grouped by card. Reads split a
 * card's visits by the current time: getItems(cardId) returns upcoming ones, historyItems past
 * ones, getAllItems both, each ordered by date. Single visits are soft-deleted by flagging and
 * rewriting the row, while a whole card's visits are hard-deleted. Methods wrapped in
 * Observable.create act only when subscribed.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.exception.ItemNotInsertedException;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.DoctorVisitMapper;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.utils.ListUtils;

import rx.Observable;
import rx.internal.operators.OperatorToObservableList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DoctorVisitDao extends BaseDao<DoctorVisit> {
    public static final String TAG = DoctorVisitDao.class.getName();

    public static final String TABLE_NAME = "doctor_visit";

    @Override
    public void createTable(SQLiteDatabase database) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "_id TEXT PRIMARY KEY",
                "date TEXT",
                "name TEXT",
                "label TEXT",
                "notify_at TEXT",
                "image TEXT",
                "doctor TEXT",
                "notification_index INTEGER",
                "card TEXT").execute(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact 2 to 3 upgrade drops and recreates the table, discarding stored visits.
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(DoctorVisit doctorVisit) {
        super.insertItem(doctorVisit);
        return db.insert(TABLE_NAME, doctorVisit.contentValues(), 5);
    }

    @Override
    public Observable<DoctorVisit> getItem(String s) {
        // When no row has this id, a new empty DoctorVisit is emitted instead of nothing.
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("_id = ?")
                        .ORDER_BY("_id")
                        .LIMIT("1"))
                .args(s)
                .run()
                .mapToOneOrDefault(DoctorVisitMapper.MAPPER, new DoctorVisit());
    }

    @Override
    public Observable<List<DoctorVisit>> getItems() {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .ORDER_BY("_id"))
                .run()
                .mapToList(DoctorVisitMapper.MAPPER);
    }

    /**
     * date is compared with the current time as Unix seconds from strftime('%s'), so only visits
     * later than now are returned, earliest first.
     */
    public Observable<List<DoctorVisit>> getItems(String cardId) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("card = ? AND date > strftime('%s', datetime('now'))")
                        .ORDER_BY("date ASC"))
                .args(cardId)
                .run()
                .mapToList(DoctorVisitMapper.MAPPER);
    }

    public Observable<DoctorVisit> saveVisit(DoctorVisit doctorVisit) {
        return Observable.create(subscriber -> {
            // A positive insert result counts as success and emits the visit; zero or a negative
            // value signals ItemNotInsertedException.
            if (insertItem(doctorVisit) > 0) {
                subscriber.onNext(doctorVisit);
            } else {
                subscriber.onError(new ItemNotInsertedException());
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Tags every visit with cardId, gathers them into one list and passes it to insertInBatch;
     * empty input still yields one empty list, because the list operator emits on completion even
     * with no items.
     */
    public Observable<Boolean> save(List<DoctorVisit> visitList, String cardId) {
        return Observable.from(ListUtils.isEmpty(visitList) ? new ArrayList<>() : visitList)
                .doOnNext(v -> v.setCardId(cardId))
                .lift(OperatorToObservableList.instance())
                .flatMap(o -> insertInBatch((List)o));
    }

    public Observable<Long> deleteVisits(String cardId) {
        return Observable.create(subscriber -> {
            subscriber.onNext(deleteItems(cardId));
            subscriber.onCompleted();
        });
    }

    /**
     * Soft delete: the row stays but is rewritten with the deleted flag and a fresh updatedAt;
     * since _id is the primary key, the emitted count is 1 or 0.
     */
    public Observable<Long> deleteVisit(DoctorVisit v) {
        return Observable.create(subscriber -> {
            v.setUpdatedAt(new Date());
            v.setDeleted(true);
            subscriber.onNext((long) updateItem(v));
            subscriber.onCompleted();
        });
    }

    /**
     * Uses date < now, the complement of getItems(cardId); a visit dated exactly the current
     * second falls in neither list. The cast only widens the element type to HistoryItem.
     */
    public Observable<List<? extends HistoryItem>> historyItems(String cardId) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("card = ? AND date < strftime('%s', datetime('now'))")
                        .ORDER_BY("date ASC"))
                .args(cardId)
                .run()
                .mapToList(DoctorVisitMapper.MAPPER).map(c -> (List<? extends HistoryItem>) c);
    }

    public Observable<List<DoctorVisit>> getAllItems(String cardId) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("card = ?")
                        .ORDER_BY("date ASC"))
                .args(cardId)
                .run()
                .mapToList(DoctorVisitMapper.MAPPER);
    }

    /**
     * cardIds enters the SQL verbatim, so it must already be a quoted, comma-separated list, e.g.
     * 'a','b' giving card IN ('a','b').
     */
    public Observable<Integer> deleteVisitsIn(String cardIds) {
        return delete(TABLE_NAME, "card IN (" + cardIds + ")");
    }

    /**
     * Hard delete by card; deleteVisits emits the number of rows removed.
     */
    private long deleteItems(String cardId) {
        return db.delete(DoctorVisitDao.TABLE_NAME,
                "card = ?", new String[]{cardId});
    }

    private int updateItem(DoctorVisit v) {
        return db.update(DoctorVisitDao.TABLE_NAME,
                v.contentValues(), "_id = ?", new String[]{v.getId()});
    }
}
