package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.HealthTypeMapper;

import rx.Observable;

import java.util.List;

/**
 * Health type DAO over the "health_type" table, keyed by the type number; the icon is kept as
 * PNG bytes.
 */
public class HealthTypeDao extends BaseDao<HealthType> {

    public static final String TAG = HealthTypeDao.class.getName();

    public static final String TABLE_NAME = "health_type";

    @Override
    public void createTable(SQLiteDatabase database) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "type INTEGER PRIMARY KEY",
                "text TEXT",
                "icon BLOB")
                .execute(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(HealthType item) {
        super.insertItem(item);
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Observable<HealthType> getItem(String type) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("type = ?").LIMIT("1"))
                .args(type)
                .run()
                .mapToList(HealthTypeMapper.MAPPER)
                .map(list -> list.isEmpty() ? null : list.get(0));
    }

    @Override
    public Observable<List<HealthType>> getItems() {
        return query(SELECT("*").FROM(TABLE_NAME).ORDER_BY("type"))
                .run()
                .mapToList(HealthTypeMapper.MAPPER);
    }
}
