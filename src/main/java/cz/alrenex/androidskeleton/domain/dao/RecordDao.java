/*
 * Stores medical records in one SQLite table and exposes reads and writes as RxJava observables.
 * Reads use the inherited query builder and map rows with RecordMapper. Writes run inside
 * Observable.create, so nothing touches the database until subscription, or they hand a whole list
 * to the inherited batch insert. Most queries and deletes filter on the card column, and search
 * uses normalized_name with its case-insensitive index.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.exception.ItemNotInsertedException;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.domain.model.Record;
import cz.alrenex.androidskeleton.domain.model.RecordMapper;
import cz.alrenex.androidskeleton.utils.DateUtils2;
import cz.alrenex.androidskeleton.utils.ListUtils;

import rx.Observable;
import rx.internal.operators.OperatorToObservableList;

import java.util.ArrayList;
import java.util.List;

public class RecordDao extends BaseDao<Record> {

    public static final String TABLE_NAME = "medical_record";

    public static final String TAG = RecordDao.class.getName();

    private static final String DEFAULT_ORDER = "date ASC";

    /**
     * Lets the base implementation run first, ignores its result and returns the id of the row
     * written here. With CONFLICT_REPLACE, a record whose id already exists replaces the old row
     * instead of failing.
     */
    @Override
    public long insertItem(Record item) {
        super.insertItem(item);
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * With no matching row this emits a fresh empty Record rather than nothing, so subscribers
     * must tell an empty record from a stored one.
     */
    @Override
    public Observable<Record> getItem(String id) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("id = ?").LIMIT("1"))
                .args(id)
                .run()
                .mapToOneOrDefault(RecordMapper.MAPPER, new Record());
    }

    @Override
    public Observable<List<Record>> getItems() {
        return query(SELECT("*").FROM(TABLE_NAME).ORDER_BY(DEFAULT_ORDER))
                .run()
                .mapToList(RecordMapper.MAPPER);
    }

    /**
     * Besides the columns, adds a NOCASE index on normalized_name that serves the search in
     * searchRecords.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "id TEXT PRIMARY KEY",
                "date TEXT",
                "second_date TEXT",
                "notification_date TEXT",
                "name TEXT",
                "normalized_name TEXT",
                "subname TEXT",
                "type INTEGER",
                "card TEXT",
                "reference TEXT")
                .execute(db);
        db.execSQL("CREATE INDEX '" + TABLE_NAME + "_normalized_name_ci' ON " + TABLE_NAME + " (normalized_name COLLATE " + "NOCASE" + ")");

    }

    /**
     * Only the upgrade from version 2 to 3 touches this table, by dropping and recreating it, so
     * stored records are lost. Any other version pair leaves the table as it is.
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

    public Observable<List<Record>> getItems(int type) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("type = ?").ORDER_BY(DEFAULT_ORDER))
                .args(String.valueOf(type))
                .run()
                .mapToList(RecordMapper.MAPPER);
    }

    public Observable<List<Record>> getItems(String cardId) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("card = ?").ORDER_BY("type ASC, " + DEFAULT_ORDER))
                .args(cardId)
                .run()
                .mapToList(RecordMapper.MAPPER);
    }

    /**
     * The insert runs on subscription. A positive row id emits the same item, and anything else
     * signals ItemNotInsertedException.
     */
    public Observable<Record> storeItem(Record item) {
        return Observable.create(subscriber -> {
            if (insertItem(item) > 0) subscriber.onNext(item);
            else subscriber.onError(new ItemNotInsertedException());
            subscriber.onCompleted();
        });
    }

    /**
     * A null list is treated as empty. Every record is stamped with cardId, then the records are
     * gathered into one list that goes to insertInBatch once, even when it is empty.
     */
    public Observable<Boolean> save(List<Record> list, String cardId) {
        return Observable.from(ListUtils.isEmpty(list) ? new ArrayList<Record>() : list)
                .doOnNext(record -> record.setCard(cardId))
                .lift(OperatorToObservableList.<Record>instance())
                .flatMap(this::insertInBatch);
    }

    /**
     * Emits the id whether or not a row matched it.
     */
    public Observable<String> deleteItem(String id) {
        return Observable.create(subscriber -> {
            db.delete(TABLE_NAME, "id = ?", new String[]{id});
            subscriber.onNext(id);
            subscriber.onCompleted();
        });
    }

    public Observable<Long> deleteRecords(String cardId) {
        return Observable.create(subscriber -> {
            subscriber.onNext(deleteItems(cardId));
            subscriber.onCompleted();
        });
    }

    private long deleteItems(String cardID) {
        return db.delete(TABLE_NAME, "card = ?", new String[]{cardID});
    }

    /**
     * The filter is normalized before wrapping, so it is compared with normalized_name, not name.
     * If normalization yields "ab", the LIKE argument is "%ab%". Rows of type 9 are excluded and
     * results are sorted by name.
     */
    public Observable<List<Record>> searchRecords(String cardId, CharSequence filter) {
        return query(SELECT("*").FROM(TABLE_NAME)
                .WHERE("card = ? AND normalized_name LIKE ? AND type != ?")
                .ORDER_BY("name"))
                .args(cardId, wrapSearch(DateUtils2.normalize(filter)), "9")
                .run()
                .mapToList(RecordMapper.MAPPER);
    }

    /**
     * Keeps only rows whose date compares lower than the current Unix time in seconds as returned
     * by SQLite's strftime.
     */
    public Observable<List<? extends HistoryItem>> historyItems(String cardId, int type) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("card = ? AND type = ? AND date < strftime('%s', datetime('now'))").ORDER_BY("type ASC, " + DEFAULT_ORDER))
                .args(cardId, String.valueOf(type))
                .run()
                .mapToList(RecordMapper.MAPPER)
                // widens the list type to HistoryItem
                .map(records -> records);
    }

    /**
     * cardIds is pasted into the IN clause as it stands, so the caller must pass an already
     * formatted comma-separated list of SQL values.
     */
    public Observable<Integer> deleteDosagesIn(String cardIds) {
        return delete(TABLE_NAME, "card IN " + "(" + cardIds + ")");
    }

    // surrounds the filter with % wildcards for a LIKE match
    private String wrapSearch(CharSequence filter) {
        // Capacity covers the filter plus the two wildcards.
        StringBuilder sb = new StringBuilder(filter.length() + 2);
        sb.insert(0, '%').append(filter).append('%');
        return sb.toString();
    }

}
