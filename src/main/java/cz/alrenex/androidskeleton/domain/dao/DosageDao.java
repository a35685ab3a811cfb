package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Dosage;
import cz.alrenex.androidskeleton.domain.model.DosageMapper;

import e.e_2;

import java.util.List;

public class DosageDao extends BaseDao<Dosage> {
    public static final String TAG = DosageDao.class.getName();
    public static final String TABLE_NAME = "dosage";

    @Override
    public void createTable(SQLiteDatabase database) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "amount INTEGER",
                "day INTEGER",
                "time TEXT",
                "minutes INTEGER",
                "treatment TEXT",
                "PRIMARY KEY (day, time, treatment)").a(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).a(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(Dosage dosage) {
        super.insertItem(dosage);
        return db.a(TABLE_NAME, dosage.contentValues(), 5);
    }

    @Override
    public e_2<Dosage> getItem(String arg) {
        return e_2.b();
    }

    @Override
    public e_2<List<Dosage>> getItems() {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .b("time"))
                .a()
                .b(DosageMapper.MAPPER);
    }

    public e_2<Integer> deleteItems(String trId) {
        return e_2.a(subscriber -> {
            subscriber.onNext(db.a(DosageDao.TABLE_NAME, "treatment = ?", new String[]{trId}));
            subscriber.onCompleted();
        });
    }

    public e_2<List<Dosage>> getItems(String trId) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("treatment = ?")
                        .a("time"))
                .a(trId)
                .a()
                .b(DosageMapper.MAPPER);
    }

    public e_2<Integer> deleteItemsFromCard(String cardId) {
        return e_2.a(subscriber -> {
            subscriber.onNext(deleteItemsInCard(cardId));
            subscriber.onCompleted();
        });
    }

    public int deleteItemsInCard(String cardId) {
        return db.a(DosageDao.TABLE_NAME, "treatment IN " +
                "(SELECT _id FROM treatment WHERE card = ?)", new String[]{cardId});
    }

    public e_2<Dosage> getItem(String trId, int day, int minutes) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("treatment = ? AND day = " + day + " AND minutes = " + minutes)
                        .b("1"))
                .a(trId)
                .a()
                .b(DosageMapper.MAPPER).e(list -> list.isEmpty() ? null : list.get(0));
    }

    public e_2<Integer> deleteDosagesIn(String treatmentIds) {
        return delete(TABLE_NAME, "treatment IN (" + treatmentIds + ")");
    }
}
