/*
 * Stores links between cards and doctors in the doctor_in_card table, one row per card and doctor
 * pair, and exposes reads as Observables mapped with DoctorInCardMapper. Writes either run
 * directly on db or are wrapped in Observable.create, so the wrapped ones do nothing until
 * subscribed and repeat on every subscription. updateItem routes a link to removeItem or
 * insertItem by its deleted flag.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.DoctorInCardMapper;

import rx.Observable;

import java.util.List;

public class DoctorInCardDao extends BaseDao<DoctorInCard> {
    public static final String TAG = DoctorInCardDao.class.getName();

    public static final String TABLE_NAME = "doctor_in_card";

    @Override
    public void createTable(SQLiteDatabase database) {
        // The composite key allows one row per card and doctor pair; the key column is plain data
        // and not part of it.
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "card TEXT",
                "doctor TEXT",
                "key TEXT",
                "PRIMARY KEY (card, doctor)").execute(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact 2 to 3 step rebuilds the table, dropping every stored link; any other
        // pair, such as 1 to 3, leaves it untouched here.
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(DoctorInCard doctorInCard) {
        // The base call runs first, but the value returned is db.insert's result for this table.
        super.insertItem(doctorInCard);
        return db.insert(TABLE_NAME, doctorInCard.contentValues(), 5);
    }

    @Override
    public Observable<DoctorInCard> getItem(String arg) {
        // An empty result is filtered out, so a card with no doctors emits nothing for that query
        // result rather than null.
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("card = ?"))
                .args(arg)
                .run()
                .mapToList(DoctorInCardMapper.MAPPER)
                .filter(list -> !list.isEmpty())
                .map(list -> list.get(0));
    }

    @Override
    public Observable<List<DoctorInCard>> getItems() {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME))
                .run()
                .mapToList(DoctorInCardMapper.MAPPER);
    }

    public Observable<List<DoctorInCard>> getItemsForCard(String card) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("card = ?"))
                .args(card)
                .run()
                .mapToList(DoctorInCardMapper.MAPPER);
    }

    public Observable<List<DoctorInCard>> getItemsForDoctor(String doctor) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("doctor = ?"))
                .args(doctor)
                .run()
                .mapToList(DoctorInCardMapper.MAPPER);
    }

    /**
     * Unlike getItem(String), an empty result maps to null instead of being dropped, so
     * subscribers must handle null when the pair is absent.
     */
    public Observable<DoctorInCard> getItem(String cardId, String doctorId) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("card = ? AND doctor = ?"))
                .args(cardId, doctorId)
                .run()
                .mapToList(DoctorInCardMapper.MAPPER).map(list -> list.isEmpty() ? null : list.get(0));
    }

    /**
     * The same object is emitted whether it was removed or inserted, and whether or not a row
     * changed.
     */
    public Observable<DoctorInCard> updateItem(DoctorInCard dic) {
        return Observable.create(subscriber -> {
            if (dic.isDeleted()) {
                removeItem(dic);
            } else {
                insertItem(dic);
            }
            subscriber.onNext(dic);
            subscriber.onCompleted();
        });
    }

    public Observable<Integer> deleteItems(String cardId) {
        return Observable.create(subscriber -> {
            subscriber.onNext(deleteItemsByCard(cardId));
            subscriber.onCompleted();
        });
    }

    public int deleteItemsByCard(String cardId) {
        return db.delete(DoctorInCardDao.TABLE_NAME,
                "card = ?", new String[]{cardId});
    }

    /**
     * Emits the doctor itself, not the number of links deleted.
     */
    public Observable<Doctor> deleteDoctorItems(Doctor doctor) {
        return Observable.create(subscriber -> {
            db.delete(DoctorInCardDao.TABLE_NAME,
                    "doctor = ?", new String[]{doctor.getId()});
            subscriber.onNext(doctor);
            subscriber.onCompleted();
        });
    }

    private long removeItem(DoctorInCard dic) {
        return db.delete(TABLE_NAME, "card = ? AND doctor = ?",
                new String[] {dic.getCardId(), dic.getDoctor()});
    }
}
