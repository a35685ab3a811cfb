package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.exception.ItemNotInsertedException;
import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.domain.model.DoctorVisitMapper;
import cz.alrenex.androidskeleton.domain.model.HistoryItem;
import cz.alrenex.androidskeleton.utils.ListUtils;

import e.d.a.ai;
import e.e_2;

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
                "card TEXT").a(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).a(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(DoctorVisit doctorVisit) {
        super.insertItem(doctorVisit);
        return db.a(TABLE_NAME, doctorVisit.contentValues(), 5);
    }

    @Override
    public e_2<DoctorVisit> getItem(String s) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("_id = ?")
                        .a("_id")
                        .a("1"))
                .a(s)
                .a()
                .a(DoctorVisitMapper.MAPPER, new DoctorVisit());
    }

    @Override
    public e_2<List<DoctorVisit>> getItems() {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .b("_id"))
                .a()
                .b(DoctorVisitMapper.MAPPER);
    }

    public e_2<List<DoctorVisit>> getItems(String cardId) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("card = ? AND date > strftime('%s', datetime('now'))")
                        .a("date ASC"))
                .a(cardId)
                .a()
                .b(DoctorVisitMapper.MAPPER);
    }

    public e_2<DoctorVisit> saveVisit(DoctorVisit doctorVisit) {
        return e_2.a(subscriber -> {
            if (insertItem(doctorVisit) > 0) {
                subscriber.onNext(doctorVisit);
            } else {
                subscriber.onError(new ItemNotInsertedException());
            }
            subscriber.onCompleted();
        });
    }

    public e_2<Boolean> save(List<DoctorVisit> visitList, String cardId) {
        return e_2.a(ListUtils.isEmpty(visitList) ? new ArrayList<>() : visitList)
                .a(v -> v.setCardId(cardId))
                .a(ai.a_2.a)
                .d(o -> insertInBatch((List)o));
    }

    public e_2<Long> deleteVisits(String cardId) {
        return e_2.a(subscriber -> {
            subscriber.onNext(deleteItems(cardId));
            subscriber.onCompleted();
        });
    }

    public e_2<Long> deleteVisit(DoctorVisit v) {
        return e_2.a(subscriber -> {
            v.setUpdatedAt(new Date());
            v.setDeleted(true);
            subscriber.onNext((long) updateItem(v));
            subscriber.onCompleted();
        });
    }

    public e_2<List<? extends HistoryItem>> historyItems(String cardId) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("card = ? AND date < strftime('%s', datetime('now'))")
                        .a("date ASC"))
                .a(cardId)
                .a()
                .b(DoctorVisitMapper.MAPPER).e(c -> (List<? extends HistoryItem>) c);
    }

    public e_2<List<DoctorVisit>> getAllItems(String cardId) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("card = ?")
                        .a("date ASC"))
                .a(cardId)
                .a()
                .b(DoctorVisitMapper.MAPPER);
    }

    public e_2<Integer> deleteVisitsIn(String cardIds) {
        return delete(TABLE_NAME, "card IN (" + cardIds + ")");
    }

    private long deleteItems(String cardId) {
        return db.a(DoctorVisitDao.TABLE_NAME,
                "card = ?", new String[]{cardId});
    }

    private int updateItem(DoctorVisit v) {
        return db.a(DoctorVisitDao.TABLE_NAME,
                v.contentValues(), "_id = ?", new String[]{v.getId()});
    }
}
