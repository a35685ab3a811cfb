package cz.alrenex.androidskeleton.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.d.b.a_2;

import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.AlarmMapper;
import cz.alrenex.androidskeleton.domain.model.DbEntity;

import e.e_2;

import java.util.List;

/**
 * Alarm DAO over the "alarm" table, keyed by a numeric id; rows are written with
 * replace-on-conflict, so saving an alarm with an existing id overwrites it.
 */
public class AlarmDao extends BaseDao<Alarm> {

    private static final String TABLE_NAME = "alarm";
    public static final String TAG = AlarmDao.class.getName();

    @Override
    public e_2<Alarm> getItem(String id) {
        return null;
    }

    @Override
    public e_2<List<Alarm>> getItems() {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
        ).a().b(AlarmMapper.MAPPER);
    }

    @Override
    public void createTable(final SQLiteDatabase database) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "id NUMBER PRIMARY KEY",
                "notification_date TEXT",
                "type INTEGER",
                "object_id TEXT",
                "card TEXT")
                .a(database);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change discards all stored alarms: the table is dropped and rebuilt empty.
        DROP_TABLE_IF_EXISTS(TABLE_NAME).a(database);
        createTable(database);
    }

    public e_2<List<Alarm>> getItems(int type) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("type = " + type)
        ).a().b(AlarmMapper.MAPPER);
    }

    public e_2<List<Alarm>> getItems(String objectId) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("object_id = ?")
        ).a(objectId).a().b(AlarmMapper.MAPPER);
    }

    /**
     * The cards string is pasted verbatim into the IN list, so it must already be a
     * comma-separated list of SQL literals, e.g. "'a','b'"; an empty string yields "card IN ()".
     */
    public e_2<List<Alarm>> getItemsInCards(String cards) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("card IN (" + cards + ")")
        ).a().b(AlarmMapper.MAPPER);
    }

    /**
     * Same contract as getItemsInCards: cards goes into the IN list unescaped.
     */
    public e_2<Integer> deleteAlarmsInCards(String cards) {
        return delete(TABLE_NAME, "card IN (" + cards + ")");
    }

    public e_2<Integer> deleteObjectAlarms(String objectId) {
        return delete(TABLE_NAME, "object_id = ?", objectId);
    }

    public e_2<Integer> deleteItem(long alarmId) {
        return delete(TABLE_NAME, "id = " + alarmId);
    }

    public e_2<Long> insertItemRx(Alarm alarm) {
        return insert(TABLE_NAME, alarm.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public e_2<Alarm> getItem(int cardId) {
        return query(
                SELECT("*")
                        .a(TABLE_NAME)
                        .a("id = " + cardId)
        ).a().a(AlarmMapper.MAPPER, new Alarm());
    }

    public Alarm getItemSync(int cardId) {
        Cursor cursor = db.a("SELECT * FROM alarm WHERE id = " + cardId, new String[]{});
        Alarm alarm = null;
        if (cursor.moveToFirst()) {
            alarm = AlarmMapper.MAPPER.call(cursor);
        }
        cursor.close();
        // Never returns null; a missing row yields an empty Alarm, so callers cannot tell "not
        // found" apart by null.
        return alarm == null ? new Alarm() : alarm;
    }

    /**
     * Deletes run before saves inside one transaction, so an alarm present in both lists ends up
     * saved.
     */
    public e_2<Boolean> saveAlarmInBatch(List<Alarm> toDelete, List<Alarm> tosave) {
        new StringBuilder("saveAlarmInBatch() called with: toDelete = [").append(toDelete)
                .append("], tosave = [").append(tosave).append("]");
        return e_2.a(emitter -> {
            final a_2.b_2 transaction = newTransaction();
            try {
                for (Alarm alarm : toDelete) {
                    db.a(TABLE_NAME, "id = ?", new String[]{String.valueOf(alarm.getId())});
                }
                for (Alarm alarm : tosave) {
                    new StringBuilder("saveAlarmInBatch: ").append(alarm);
                    db.a(TABLE_NAME, alarm.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                transaction.a();
            } catch (final Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            } finally {
                transaction.b();
            }
            // Reached even after onError in the catch block, so a failed batch still emits true
            // and completes after the error.
            emitter.onNext(true);
            emitter.onCompleted();
        });
    }

}
