/*
 * Holds the medicament catalogue and answers prefix searches on normalized names, capped at
 * SEARCH_LIMIT rows. createTable also adds a case-insensitive index on normalized_name that those
 * prefix searches can use. Reads map rows through MedicamentMapper.MAPPER.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Medicament;
import cz.alrenex.androidskeleton.domain.model.MedicamentMapper;
import cz.alrenex.androidskeleton.utils.DateUtils2;

import rx.Observable;

import java.util.List;

/**
 * Medicament DAO over the "medicament" table: the catalogue the treatment form suggests names
 * from, searched by the normalized name.
 */
public class MedicamentDao extends BaseDao<Medicament> {

    public static final String TAG = MedicamentDao.class.getName();

    public static final String TABLE_NAME = "medicament";

    private static final int SEARCH_LIMIT = 20;

    @Override
    public void createTable(SQLiteDatabase database) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "id INTEGER PRIMARY KEY",
                "name TEXT",
                "normalized_name TEXT")
                .execute(database);
        // NOCASE matches how SQLite's LIKE compares ASCII letters by default, which lets a prefix
        // pattern such as "abc%" use this index instead of scanning the table. There is no IF NOT
        // EXISTS, yet onUpgrade can still call createTable, because dropping the table drops its
        // indexes too.
        database.execSQL("CREATE INDEX " + TABLE_NAME + "_normalized_name_ci ON " + TABLE_NAME
                + " (normalized_name COLLATE NOCASE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuilding on 2 to 3 empties the catalogue, and nothing in this class refills it.
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(Medicament item) {
        super.insertItem(item);
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Observable<Medicament> getItem(String id) {
        // Looks up the id column, not _id, and emits null when nothing matches.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("id = ?").LIMIT("1"))
                .args(id)
                .run()
                .mapToList(MedicamentMapper.MAPPER)
                .map(list -> list.isEmpty() ? null : list.get(0));
    }

    @Override
    public Observable<List<Medicament>> getItems() {
        return query(SELECT("*").FROM(TABLE_NAME).ORDER_BY("name"))
                .run()
                .mapToList(MedicamentMapper.MAPPER);
    }

    /**
     * Medicaments whose normalized name starts with the normalized text, by name.
     */
    public Observable<List<Medicament>> searchMedicaments(CharSequence text) {
        // Only a trailing % is added, so a name must start with the text to match. Unlike
        // InspectionDao.searchInspections, the text is normalized here. A % or _ left in it acts
        // as a LIKE wildcard, and at most 20 rows come back.
        return query(SELECT("*").FROM(TABLE_NAME)
                .WHERE("normalized_name LIKE ?")
                .ORDER_BY("name")
                .LIMIT(SEARCH_LIMIT))
                .args(DateUtils2.normalize(text) + "%")
                .run()
                .mapToList(MedicamentMapper.MAPPER);
    }
}
