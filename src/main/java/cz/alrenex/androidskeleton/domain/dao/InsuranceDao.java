/*
 * Keeps the insurer list in the insurance table and exposes it as observables; save applies a
 * whole batch of inserts and deletions atomically. Rows are keyed by the primary key _id, and
 * insertItem replaces a stored row with the same _id, which lets save overwrite earlier copies.
 * Reads go through InsuranceMapper.MAPPER.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.domain.model.InsuranceMapper;

import rx.Observable;

import java.util.List;

/**
 * Insurance DAO over the "insurance" table, keyed by the insurer's numeric _id; it holds the
 * insurers the backend's defaults list, replaced on every save.
 */
public class InsuranceDao extends BaseDao<Insurance> {

    public static final String TAG = InsuranceDao.class.getName();

    public static final String TABLE_NAME = "insurance";

    @Override
    public void createTable(SQLiteDatabase database) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and the id returned
        // by insert equals the insurer's own id.
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "_id INTEGER PRIMARY KEY",
                "name TEXT",
                "abbreviation TEXT",
                "street TEXT",
                "house_number TEXT",
                "zip TEXT",
                "city TEXT",
                "code INTEGER",
                "phone TEXT",
                "email TEXT",
                "web_link TEXT",
                "image TEXT")
                .execute(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the 2 to 3 step rebuilds the table, and it leaves the table empty until the next
        // save refills it.
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(Insurance item) {
        super.insertItem(item);
        // An insurer whose _id is already stored replaces that row instead of failing on the
        // primary key.
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Observable<Insurance> getItem(String id) {
        // When no row matches, this emits a fresh Insurance with id 0 and null fields rather than
        // null. LIMIT 1 keeps mapToOneOrDefault from ever meeting more than one row.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("_id = ?").LIMIT("1"))
                .args(id)
                .run()
                .mapToOneOrDefault(InsuranceMapper.MAPPER, new Insurance());
    }

    @Override
    public Observable<List<Insurance>> getItems() {
        return query(SELECT("*").FROM(TABLE_NAME).ORDER_BY("name"))
                .run()
                .mapToList(InsuranceMapper.MAPPER);
    }

    /**
     * Stores the insurers in one transaction; ones flagged deleted are removed.
     */
    public Observable<Boolean> save(List<Insurance> items) {
        // The work runs on every subscription, not when save is called. A null list still commits
        // an empty transaction and emits true. Any exception ends the transaction without
        // markSuccessful, which rolls back every delete and insert of the batch, and reaches the
        // subscriber through onError; the return keeps onNext from following it.
        return Observable.create(subscriber -> {
            final com.squareup.sqlbrite.BriteDatabase.Transaction transaction = newTransaction();
            try {
                if (items != null) {
                    for (Insurance item : items) {
                        if (item.isDeleted()) {
                            // Deletion goes by _id, so a deleted item whose id was never stored
                            // changes nothing.
                            db.delete(TABLE_NAME, "_id = ?", String.valueOf(item.getId()));
                        } else {
                            insertItem(item);
                        }
                    }
                }
                transaction.markSuccessful();
            } catch (final Exception e) {
                transaction.end();
                subscriber.onError(e);
                return;
            }
            transaction.end();
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }
}
