package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;
import cz.alrenex.androidskeleton.domain.model.DoctorInCardMapper;

import e.e_2;

import java.util.List;

public class DoctorInCardDao extends BaseDao<DoctorInCard> {
    public static final String TAG = DoctorInCardDao.class.getName();

    public static final String TABLE_NAME = "doctor_in_card";

    @Override
    public void createTable(SQLiteDatabase database) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "card TEXT",
                "doctor TEXT",
                "key TEXT",
                "PRIMARY KEY (card, doctor)").a(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).a(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(DoctorInCard doctorInCard) {
        super.insertItem(doctorInCard);
        return db.a(TABLE_NAME, doctorInCard.contentValues(), 5);
    }

    @Override
    public e_2<DoctorInCard> getItem(String arg) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("card = ?"))
                .a(arg)
                .a()
                .a(DoctorInCardMapper.MAPPER);
    }

    @Override
    public e_2<List<DoctorInCard>> getItems() {
        return query(
                SELECT("*")
                        .a(TABLE_NAME))
                .a()
                .b(DoctorInCardMapper.MAPPER);
    }

    public e_2<List<DoctorInCard>> getItemsForCard(String card) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("card = ?"))
                .a(card)
                .a()
                .b(DoctorInCardMapper.MAPPER);
    }

    public e_2<List<DoctorInCard>> getItemsForDoctor(String doctor) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("doctor = ?"))
                .a(doctor)
                .a()
                .b(DoctorInCardMapper.MAPPER);
    }

    public e_2<DoctorInCard> getItem(String cardId, String doctorId) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("card = ? AND doctor = ?"))
                .a(cardId, doctorId)
                .a()
                .b(DoctorInCardMapper.MAPPER).e(list -> list.isEmpty() ? null : list.get(0));
    }

    public e_2<DoctorInCard> updateItem(DoctorInCard dic) {
        return e_2.a(subscriber -> {
            if (dic.isDeleted()) {
                removeItem(dic);
            } else {
                insertItem(dic);
            }
            subscriber.onNext(dic);
            subscriber.onCompleted();
        });
    }

    public e_2<Integer> deleteItems(String cardId) {
        return e_2.a(subscriber -> {
            subscriber.onNext(deleteItemsByCard(cardId));
            subscriber.onCompleted();
        });
    }

    public int deleteItemsByCard(String cardId) {
        return db.a(DoctorInCardDao.TABLE_NAME,
                "card = ?", new String[]{cardId});
    }

    public e_2<Doctor> deleteDoctorItems(Doctor doctor) {
        return e_2.a(subscriber -> {
            db.a(DoctorInCardDao.TABLE_NAME,
                    "doctor = ?", new String[]{doctor.getId()});
            subscriber.onNext(doctor);
            subscriber.onCompleted();
        });
    }

    private long removeItem(DoctorInCard dic) {
        return db.a(TABLE_NAME, "card = ? AND doctor = ?",
                new String[] {dic.getCardId(), dic.getDoctor()});
    }
}
