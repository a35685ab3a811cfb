/*
 * Keeps the fixed list of health entry types in a SQLite table, one row per type number with a
 * title and an icon. When the table is created, each type's title string and icon drawable are
 * read from resources, the icon is rendered to a 48dp bitmap and stored as PNG bytes, and the row
 * is inserted. Upgrading from version 2 to 3 drops and refills the table. Reads return
 * observables, either of one type looked up by number or of all types in number order.
 */
package cz.alrenex.androidskeleton.domain.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import cz.alrenex.androidskeleton.domain.model.DbEntity;
import cz.alrenex.androidskeleton.domain.model.HealthType;
import cz.alrenex.androidskeleton.domain.model.HealthTypeMapper;
import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.utils.DensityUtils;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import rx.Observable;

import java.util.Date;
import java.util.List;

/**
 * Health type DAO over the "health_type" table, keyed by the type number; the icon is kept as
 * PNG bytes.
 */
public class HealthTypeDao extends BaseDao<HealthType> {

    public static final String TAG = HealthTypeDao.class.getName();

    public static final String TABLE_NAME = "health_type";

    /**
     * Needed at table-creation time to load title strings and icon drawables, so the table can't
     * be seeded without it.
     */
    private final Context context;

    public HealthTypeDao(Context context) {
        this.context = context;
    }

    /**
     * The table is filled with the entry types 0-10 of the member screen's panel, in that order.
     */
    @Override
    public void createTable(SQLiteDatabase database) {
        // The type number is the primary key, so each type has at most one row.
        CREATE_TABLE(TABLE_NAME,
                DbEntity.baseCreateTable(),
                "type INTEGER PRIMARY KEY",
                "text TEXT",
                "icon BLOB")
                .execute(database);
        // Inclusive bounds give eleven rows, types 0 through 10.
        for (int type = 0; type <= 10; type++) {
            HealthType healthType = new HealthType();
            healthType.setType(type);
            healthType.setText(context.getString(HealthFormatUtils.getHealthTypeTitle(type)));
            // type 0 is a treatment
            int icon = type == 0 ? HealthFormatUtils.getTreatmentIcon(context, new Treatment()) : HealthFormatUtils.getHealthTypeIcon(type);
            // toBlocking().single() waits for the conversion to finish and throws unless it emits
            // exactly one value, so table creation fails rather than storing a row without its
            // icon.
            healthType.setIcon(HealthType.convertIcon(drawIcon(icon)).toBlocking().single());
            healthType.setCreatedAt(new Date());
            healthType.setUpdatedAt(new Date());
            // Writes through the database handed to createTable, not the db field, since this runs
            // while the database is still being created or upgraded.
            database.insert(TABLE_NAME, null, healthType.contentValues());
        }
    }

    /**
     * Renders a drawable resource into a square ARGB_8888 bitmap, with the drawable scaled to fill
     * the whole square.
     */
    private Bitmap drawIcon(int icon) {
        // Sized in dp and converted for the device, so stored icons differ in pixel size between
        // screen densities.
        int size = DensityUtils.dpToPx(context, 48);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = ContextCompat.getDrawable(context, icon);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact 2→3 step rebuilds the table; any other pair of versions leaves it
        // untouched.
        if (oldVersion == 2 && newVersion == 3) {
            // Dropping first clears the old rows, so the refill can't run into their primary keys.
            DROP_TABLE_IF_EXISTS(TABLE_NAME).execute(db);
            createTable(db);
        }
    }

    @Override
    public long insertItem(HealthType item) {
        super.insertItem(item);
        // CONFLICT_REPLACE makes an insert with an existing type number overwrite that row instead
        // of failing.
        return db.insert(TABLE_NAME, item.contentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public Observable<HealthType> getItem(String type) {
        // LIMIT 1 with the primary key yields at most one row; the type is bound as a query
        // argument, not concatenated into the SQL.
        return query(SELECT("*").FROM(TABLE_NAME).WHERE("type = ?").LIMIT("1"))
                .args(type)
                .run()
                .mapToList(HealthTypeMapper.MAPPER)
                .map(list -> list.isEmpty() ? null : list.get(0));
    }

    @Override
    public Observable<List<HealthType>> getItems() {
        // Sorted by type so the list order matches the type numbers 0 to 10 that createTable
        // inserts.
        return query(SELECT("*").FROM(TABLE_NAME).ORDER_BY("type"))
                .run()
                .mapToList(HealthTypeMapper.MAPPER);
    }
}
