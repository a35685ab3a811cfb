/*
 * Creates and seeds the inspection table, then answers reactive queries that pick the inspections
 * fitting a person's age and gender, optionally narrowed by a name search. createTable fills the
 * table from INSPECTIONS and writes each name next to its DateUtils2.normalize form, so
 * searchInspections can match on normalized_name. FOR_PERSON is the shared filter: it binds the
 * age twice and then the gender, and its callers pass their arguments in that order. Every read
 * maps rows through InspectionMapper.MAPPER.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.database.sqlite.SQLiteDatabase;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.Inspection;
import cz.alrenex.androidskeleton.domain.model.InspectionMapper;
import cz.alrenex.androidskeleton.utils.DateUtils2;

import rx.Observable;

import java.util.List;

/**
 * Inspection DAO over the "inspection" table: preventive inspections by age range and gender.
 * A row with no gender applies to both.
 */
public class InspectionDao extends BaseDao<Inspection> {

    public static final String TAG = InspectionDao.class.getName();

    public static final String TABLE_NAME = "inspection";

    /**
     * Preventive inspections the app ships with: name, from age, to age, gender (null for both)
     * and how often they are due.
     */
    static final Object[][] INSPECTIONS = {
            {"General check-up", 18, 150, null, "every 2 years"},
            {"Dental check-up", 18, 150, null, "twice a year"},
            {"Gynaecological check-up", 15, 150, "female", "every year"},
            {"Mammography", 45, 150, "female", "every 2 years"},
            {"Colorectal cancer screening", 50, 150, null, "every 2 years"},
    };

    /**
     * Both age bounds are inclusive. The age is bound as text, and SQLite gives it the INTEGER
     * affinity of from_age and to_age, so the comparison is numeric. Example: age 50 with "female"
     * matches all five seeded rows, while age 30 with "male" matches only the general and dental
     * check-ups.
     */
    private static final String FOR_PERSON = "from_age <= ? AND to_age >= ? AND (gender = ? OR gender IS NULL)";

    @Override
    public void createTable(SQLiteDatabase database) {
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "name TEXT",
                "normalized_name TEXT",
                "from_age INTEGER",
                "to_age INTEGER",
                "gender TEXT",
                "duration TEXT")
                .execute(database);
        // Seeding runs inside createTable, so every new table and every 2 to 3 rebuild is
        // refilled. The ages are unboxed from Integer, so a null in either age slot would throw a
        // NullPointerException. A null gender is stored as is, and the row then applies to both
        // genders.
        for (Object[] row : INSPECTIONS) {
            Inspection inspection = new Inspection();
            inspection.setName((String) row[0]);
            inspection.setNormalizedName(DateUtils2.normalize((String) row[0]));
            inspection.setFromAge((Integer) row[1]);
            inspection.setToAge((Integer) row[2]);
            inspection.setGender((String) row[3]);
            inspection.setDuration((String) row[4]);
            database.insert(TABLE_NAME, null, inspection.contentValues());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact 2 to 3 step rebuilds the table. Dropping it discards any rows added
        // since, and createTable then reseeds the defaults; other version pairs leave the table as
        // it is.
        if (oldVersion == 2 && newVersion == 3) {
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(Inspection item) {
        super.insertItem(item);
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Observable<Inspection> getItem(String name) {
        // Matches the display name exactly, not normalized_name. When no row matches, the empty
        // list is mapped to a null emission rather than an empty stream.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("name = ?").LIMIT("1"))
                .args(name)
                .run()
                .mapToList(InspectionMapper.MAPPER)
                .map(list -> list.isEmpty() ? null : list.get(0));
    }

    @Override
    public Observable<List<Inspection>> getItems() {
        // Sorts by starting age and then by name, so the two seeded rows from age 18 come out as
        // Dental check-up before General check-up.
        return query(SELECT("*").FROM(TABLE_NAME).ORDER_BY("from_age, name"))
                .run()
                .mapToList(InspectionMapper.MAPPER);
    }

    /**
     * Inspections for a person of the given gender and age in years.
     */
    public Observable<List<Inspection>> getItems(String gender, int age) {
        return query(SELECT("*").FROM(TABLE_NAME).WHERE(FOR_PERSON).ORDER_BY("from_age, name"))
                .args(String.valueOf(age), String.valueOf(age), gender)
                .run()
                .mapToList(InspectionMapper.MAPPER);
    }

    /**
     * Like getItems(gender, age), narrowed to names containing the already normalized text.
     */
    public Observable<List<Inspection>> searchInspections(int age, String gender, CharSequence normalizedText) {
        // The text is wrapped in % on both sides, so it matches anywhere in normalized_name.
        // Nothing here normalizes it, so it must already be in the form DateUtils2.normalize gave
        // the stored rows. The arguments are bound as age, age, gender and pattern, which is a
        // different order from this method's parameters. Results are sorted by name only, unlike
        // getItems(gender, age).
        return query(SELECT("*").FROM(TABLE_NAME)
                .WHERE(FOR_PERSON + " AND normalized_name LIKE ?")
                .ORDER_BY("name"))
                .args(String.valueOf(age), String.valueOf(age), gender, "%" + normalizedText + "%")
                .run()
                .mapToList(InspectionMapper.MAPPER);
    }
}
