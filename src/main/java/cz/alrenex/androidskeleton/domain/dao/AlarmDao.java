/*
 * Keeps alarms in the "alarm" table on top of the sqlbrite DAO base class. The query observables
 * are live: they map each row with AlarmMapper.MAPPER and emit again when the table changes.
 * Writes replace an existing row that has the same id. Reads can filter by type, object id or a
 * list of cards, and deletes use the same filters. saveAlarmInBatch runs its deletes and inserts
 * in one transaction, while getItemSync reads a single alarm without an Observable.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;

import cz.alrenex.androidskeleton.domain.model.Alarm;
import cz.alrenex.androidskeleton.domain.model.AlarmMapper;
import cz.alrenex.androidskeleton.domain.model.DbEntity;

import rx.Observable;

import java.util.List;

public class AlarmDao extends BaseDao<Alarm> {

    private static final String TABLE_NAME = "alarm";
    public static final String TAG = AlarmDao.class.getName();

    @Override
    public Observable<Alarm> getItem(String id) {
        return null;
    }

    @Override
    public Observable<List<Alarm>> getItems() {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
        ).run().mapToList(AlarmMapper.MAPPER);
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
                .execute(database);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every upgrade drops the table, whatever the versions, so stored alarms are lost and
        // createTable rebuilds it empty.
        DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(database);
        createTable(database);
    }

    /**
     * The int is written straight into the WHERE text, while the String overload below binds its
     * value as an argument.
     */
    public Observable<List<Alarm>> getItems(int type) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("type = " + type)
        ).run().mapToList(AlarmMapper.MAPPER);
    }

    public Observable<List<Alarm>> getItems(String objectId) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("object_id = ?")
        ).args(objectId).run().mapToList(AlarmMapper.MAPPER);
    }

    /**
     * The cards string must already be a SQL value list, e.g. "'a','b'" produces card IN
     * ('a','b').
     */
    public Observable<List<Alarm>> getItemsInCards(String cards) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("card IN (" + cards + ")")
        ).run().mapToList(AlarmMapper.MAPPER);
    }

    /**
     * Takes the same value-list format as getItemsInCards and emits the number of deleted rows.
     */
    public Observable<Integer> deleteAlarmsInCards(String cards) {
        return delete(TABLE_NAME, "card IN (" + cards + ")");
    }

    public Observable<Integer> deleteObjectAlarms(String objectId) {
        return delete(TABLE_NAME, "object_id = ?", objectId);
    }

    public Observable<Integer> deleteItem(long alarmId) {
        return delete(TABLE_NAME, "id = " + alarmId);
    }

    /**
     * With CONFLICT_REPLACE, a row that has the same id is replaced instead of failing, and the
     * emitted value is the new row id.
     */
    public Observable<Long> insertItemRx(Alarm alarm) {
        return insert(TABLE_NAME, alarm.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The argument is compared with the id column. When no row matches, a fresh new Alarm() is
     * emitted instead of nothing.
     */
    public Observable<Alarm> getItem(int cardId) {
        return query(
                SELECT("*")
                        .FROM(TABLE_NAME)
                        .WHERE("id = " + cardId)
        ).run().mapToOneOrDefault(AlarmMapper.MAPPER, new Alarm());
    }

    /**
     * This is the blocking counterpart of getItem(int). It reads only the first row, closes the
     * cursor and returns new Alarm() rather than null when nothing matches.
     */
    public Alarm getItemSync(int cardId) {
        Cursor cursor = db.query("SELECT * FROM alarm WHERE id = " + cardId, new String[]{});
        Alarm alarm = null;
        if (cursor.moveToFirst()) {
            alarm = AlarmMapper.MAPPER.call(cursor);
        }
        cursor.close();
        return alarm == null ? new Alarm() : alarm;
    }

    /**
     * The deletes run before the inserts, so an alarm that is in both lists ends up saved.
     */
    public Observable<Boolean> saveAlarmInBatch(List<Alarm> toDelete, List<Alarm> tosave) {
        new StringBuilder("saveAlarmInBatch() called with: toDelete = [").append(toDelete)
                .append("], tosave = [").append(tosave).append("]");
        return Observable.create(emitter -> {
            final BriteDatabase.Transaction transaction = newTransaction();
            try {
                for (Alarm alarm : toDelete) {
                    db.delete(TABLE_NAME, "id = ?", new String[]{String.valueOf(alarm.getId())});
                }
                for (Alarm alarm : tosave) {
                    new StringBuilder("saveAlarmInBatch: ").append(alarm);
                    db.insert(TABLE_NAME, alarm.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
                }
                // This is reached only if every statement succeeded. transaction.end() in the
                // finally block commits when the transaction is marked successful and rolls back
                // otherwise.
                transaction.markSuccessful();
            } catch (final Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            } finally {
                transaction.end();
            }
            emitter.onNext(true);
            emitter.onCompleted();
        });
    }

}
