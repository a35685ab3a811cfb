/*
 * Keeps a card's treatments in a SQLite table and exposes them as RxJava observables. Time-based
 * queries compare start_at and expire_at with the current Unix time in seconds from SQLite's
 * strftime, and a null expire_at marks a treatment with no end. Writes run inside
 * Observable.create, so they happen only on subscription. Deleting a single treatment is a soft
 * delete that rewrites its row with the deleted flag set.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.exception.ItemNotInsertedException;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.domain.model.TreatmentMapper;
import cz.alrenex.androidskeleton.utils.ListUtils;

import rx.Observable;
import rx.internal.operators.OperatorToObservableList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TreatmentDao extends BaseDao<Treatment> {

    public static final String TABLE_NAME = "treatment";

    public static final String TAG = TreatmentDao.class.getName();

    @Override
    public void createTable(SQLiteDatabase db) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "_id TEXT PRIMARY KEY",
                "name TEXT",
                "expire_at TEXT",
                "start_at TEXT",
                "type INTEGER",
                "illness TEXT",
                "notify INTEGER",
                "repeat_every_x_day INTEGER",
                "food_type INTEGER",
                "treatment_type INTEGER",
                "repeat_every_day INTEGER",
                "repeat_days_in_week_count TEXT",
                "cause TEXT",
                "card TEXT")
                .execute(db);
    }

    /**
     * Only the upgrade from 2 to 3 applies. The table is dropped and recreated, so existing
     * treatments are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 2:
                switch (newVersion) {
                    case 3:
                        DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
                        createTable(db);
                        break;
                }
        }
    }

    /**
     * The base implementation runs first and its result is ignored. CONFLICT_REPLACE overwrites a
     * row with the same _id, and the returned row id is what storeItem checks.
     */
    @Override
    public long insertItem(Treatment item) {
        super.insertItem(item);
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Emits an empty Treatment when no row has this _id.
     */
    @Override
    public Observable<Treatment> getItem(String id) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("_id = ?"))
                .args(id)
                .run()
                .mapToOneOrDefault(TreatmentMapper.MAPPER, new Treatment());
    }

    @Override
    public Observable<List<Treatment>> getItems() {
        return null;
    }

    /**
     * Returns the card's treatments that are still running: those expiring later than now, or with
     * no expiry at all.
     */
    public Observable<List<Treatment>> getItems(String cardId) {
        return query(SELECT("*")
                .FROM(TABLE_NAME)
                .WHERE("card = ? AND (expire_at > strftime('%s', datetime('now')) OR expire_at IS NULL)"))
                .args(cardId)
                .run()
                .mapToList(TreatmentMapper.MAPPER);
    }

    /**
     * Emits the item when the insert yields a positive row id, otherwise signals
     * ItemNotInsertedException.
     */
    public Observable<Treatment> storeItem(Treatment item) {
        return Observable.create(subscriber -> {
            if (insertItem(item) > 0) subscriber.onNext(item);
            else subscriber.onError(new ItemNotInsertedException());
            subscriber.onCompleted();
        });
    }

    /**
     * The row is chosen by the id argument, not by the item's own id. Emits the item if at least
     * one row changed, else ItemNotInsertedException.
     */
    public Observable<Treatment> updateItem(String id, Treatment item) {
        return Observable.create(subscriber -> {
            if (db.update(TABLE_NAME, item.contentValues(), "_id = ?", new String[]{id}) > 0)
                subscriber.onNext(item);
            else subscriber.onError(new ItemNotInsertedException());
            subscriber.onCompleted();
        });
    }

    /**
     * Null becomes an empty list. Each treatment gets cardId, and the whole list reaches
     * insertInBatch in one call.
     */
    public Observable<Boolean> save(List<Treatment> list, String cardId) {
        return Observable.from(ListUtils.isEmpty(list) ? new ArrayList<Treatment>() : list)
                .doOnNext(treatment -> treatment.setCard(cardId))
                .lift(OperatorToObservableList.<Treatment>instance())
                .flatMap(this::insertInBatch);
    }

    /**
     * Emits the number of rows removed for the card.
     */
    public Observable<Long> deleteTreatments(String cardId) {
        return Observable.create(subscriber -> {
            subscriber.onNext(deleteItems(cardId));
            subscriber.onCompleted();
        });
    }

    private long deleteItems(String cardID) {
        return db.delete(TABLE_NAME, "card = ?", new String[]{cardID});
    }

    /**
     * Mutates the passed object, marking it deleted with the current time as updatedAt, then
     * writes all its values over the row with its id. Emits the number of rows updated, which is 0
     * when the id is not stored.
     */
    public Observable<Integer> deleteTreatment(Treatment treatment) {
        return Observable.create(subscriber -> {
            treatment.setDeleted(true);
            treatment.setUpdatedAt(new Date());
            subscriber.onNext(db.update(TABLE_NAME, treatment.contentValues(), "_id = ?", new String[]{treatment.getId()}));
            subscriber.onCompleted();
        });
    }

    /**
     * Only treatments that expired before now are included. Rows with no expiry never match,
     * because a comparison with NULL is not true.
     */
    public Observable<List<? extends HistoryItem>> historyItems(String cardId) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("card = ? AND expire_at < strftime('%s', datetime('now'))"))
                .args(cardId)
                .run()
                .mapToList(TreatmentMapper.MAPPER)
                // widens the list type to HistoryItem
                .map(treatments -> treatments);
    }

    /**
     * The argument is matched against the card column, and unlike getItems, expired treatments are
     * included.
     */
    public Observable<List<Treatment>> getAllItems(String treatmentId) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("card = ?"))
                .args(treatmentId)
                .run()
                .mapToList(TreatmentMapper.MAPPER);
    }

    /**
     * Counts the card's treatments that have started and not yet expired, read from the first
     * column of the single result row.
     */
    public Observable<Integer> getActualTreatments(String cardId) {
        return query(SELECT("count(*)").FROM(TABLE_NAME)
                .WHERE("start_at < strftime('%s', datetime('now')) AND (expire_at >= strftime('%s', datetime('now')) OR expire_at IS NULL)" +
                        "AND card = ?"))
                .args(cardId)
                .run()
                .mapToOne(c -> c.getInt(0));
    }

    /**
     * Returns the card's treatments that have no expiry date.
     */
    public Observable<List<Treatment>> getInfiniteTreatments(String cardId) {
        return query(SELECT("*").FROM(TABLE_NAME)
                .WHERE("expire_at IS NULL AND card = ?"))
                .args(cardId)
                .run()
                .mapToList(TreatmentMapper.MAPPER);
    }

    /**
     * cardIds goes into the IN clause verbatim, so it must already be a comma-separated list of
     * SQL values.
     */
    public Observable<Integer> deleteTreatmentsIn(String cardIds) {
        return delete(TABLE_NAME, "card IN " + "(" + cardIds + ")");
    }

    /**
     * Same as the card variant, but across all cards.
     */
    public Observable<List<Treatment>> getInfiniteTreatments() {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("expire_at IS NULL"))
                .run()
                .mapToList(TreatmentMapper.MAPPER);
    }
}
