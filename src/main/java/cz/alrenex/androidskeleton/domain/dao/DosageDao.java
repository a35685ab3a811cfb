/*
 * Holds dose schedule rows in the dosage table, each tied to a treatment id and unique per day,
 * time and treatment. Rows are read per treatment ordered by time, and deleted per treatment, per
 * card through the treatment table, or by a caller-built id list.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.DosageMapper;

import rx.Observable;

import java.util.List;

public class DosageDao extends BaseDao<Dosage> {
    public static final String TAG = DosageDao.class.getName();
    public static final String TABLE_NAME = "dosage";

    @Override
    public void createTable(SQLiteDatabase database) {
        // With day, time and treatment as the key, a treatment has at most one dose per day at a
        // given time.
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "amount INTEGER",
                "day INTEGER",
                "time TEXT",
                "minutes INTEGER",
                "treatment TEXT",
                "PRIMARY KEY (day, time, treatment)").execute(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(Dosage dosage) {
        super.insertItem(dosage);
        return db.insert(TABLE_NAME, dosage.contentValues(), 5);
    }

    @Override
    public Observable<Dosage> getItem(String arg) {
        // Lookup by a single id is not supported: this always completes without emitting, and the
        // three-argument overload does the real lookup.
        return Observable.empty();
    }

    @Override
    public Observable<List<Dosage>> getItems() {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .ORDER_BY("time"))
                .run()
                .mapToList(DosageMapper.MAPPER);
    }

    public Observable<Integer> deleteItems(String trId) {
        return Observable.create(subscriber -> {
            subscriber.onNext(db.delete(DosageDao.TABLE_NAME, "treatment = ?", new String[]{trId}));
            subscriber.onCompleted();
        });
    }

    public Observable<List<Dosage>> getItems(String trId) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("treatment = ?")
                        .ORDER_BY("time"))
                .args(trId)
                .run()
                .mapToList(DosageMapper.MAPPER);
    }

    public Observable<Integer> deleteItemsFromCard(String cardId) {
        return Observable.create(subscriber -> {
            subscriber.onNext(deleteItemsInCard(cardId));
            subscriber.onCompleted();
        });
    }

    /**
     * Finds the card's treatment ids in the treatment table, so this must run before that card's
     * treatments are deleted; afterwards the subquery matches nothing and the dosages stay.
     */
    public int deleteItemsInCard(String cardId) {
        return db.delete(DosageDao.TABLE_NAME, "treatment IN " +
                "(SELECT _id FROM treatment WHERE card = ?)", new String[]{cardId});
    }

    /**
     * day and minutes are written into the SQL as numbers while trId is bound; matching uses
     * minutes rather than the time key column, and an empty result is emitted as null.
     */
    public Observable<Dosage> getItem(String trId, int day, int minutes) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("treatment = ? AND day = " + day + " AND minutes = " + minutes)
                        .LIMIT("1"))
                .args(trId)
                .run()
                .mapToList(DosageMapper.MAPPER).map(list -> list.isEmpty() ? null : list.get(0));
    }

    public Observable<Integer> deleteDosagesIn(String treatmentIds) {
        // treatmentIds enters the SQL verbatim, so it must already be a quoted, comma-separated
        // list.
        return delete(TABLE_NAME, "treatment IN (" + treatmentIds + ")");
    }
}
