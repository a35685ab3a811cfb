/*
 * Converts Medicament rows between a SQLite Cursor and ContentValues. MAPPER builds a Medicament
 * from the cursor's current row. The ContentValuesBuilder, obtained from contentValues(), gathers
 * column values for writing, and both sides use the same six column names. Unlike the insurance
 * table, the id here sits in a column named "id", not "_id". Dates are epoch milliseconds and the
 * deleted flag an integer.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class MedicamentMapper {

    private MedicamentMapper() {}

    /**
     * Stateless RxJava Func1 shared by all callers; it reads the row at the cursor's current
     * position and leaves the cursor where it is.
     */
    public static final Func1<Cursor, Medicament> MAPPER = new Func1<Cursor, Medicament>() {
        @Override public final Medicament call(Cursor cursor) {
            // Each lookup throws IllegalArgumentException if its column is missing, so any query
            // feeding this mapper must select all six columns.
            int deletedColumnIndex = cursor.getColumnIndexOrThrow("deleted");
            int updatedAtColumnIndex = cursor.getColumnIndexOrThrow("updated_at");
            int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
            int normalizedNameColumnIndex = cursor.getColumnIndexOrThrow("normalized_name");
            int createdAtColumnIndex = cursor.getColumnIndexOrThrow("created_at");
            int idColumnIndex = cursor.getColumnIndexOrThrow("id");

            Medicament value = new Medicament();
            // Only 1 maps to true; any other integer gives false.
            if (deletedColumnIndex >= 0) { value.deleted = cursor.getInt(deletedColumnIndex) == 1; }
            // The stored long is epoch milliseconds, so 60000 yields a Date one minute after the
            // epoch.
            if (updatedAtColumnIndex >= 0) { value.updatedAt = new Date(cursor.getLong(updatedAtColumnIndex)); }
            if (nameColumnIndex >= 0) { value.name = cursor.getString(nameColumnIndex); }
            if (normalizedNameColumnIndex >= 0) { value.normalizedName = cursor.getString(normalizedNameColumnIndex); }
            if (createdAtColumnIndex >= 0) { value.createdAt = new Date(cursor.getLong(createdAtColumnIndex)); }
            if (idColumnIndex >= 0) { value.id = cursor.getInt(idColumnIndex); }
            return value;
        }
    };

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Collects values in one ContentValues. Columns that are never set are left out entirely,
     * while the AsNull methods write an explicit NULL.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Hands back the internal instance, not a copy, so later setter calls also change it.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder deleted(boolean deleted) {
            contentValues.put("deleted", deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("deleted");
            return this;
        }

        /**
         * Calls getTime on the argument, so a null Date throws NullPointerException; use
         * updatedAtAsNull to store a missing date.
         */
        public ContentValuesBuilder updatedAt(Date updatedAt) {
            contentValues.put("updated_at", updatedAt.getTime());
            return this;
        }

        public ContentValuesBuilder updatedAtAsNull() {
            contentValues.putNull("updated_at");
            return this;
        }

        public ContentValuesBuilder name(String name) {
            contentValues.put("name", name);
            return this;
        }

        public ContentValuesBuilder nameAsNull() {
            contentValues.putNull("name");
            return this;
        }

        public ContentValuesBuilder normalizedName(String normalizedName) {
            contentValues.put("normalized_name", normalizedName);
            return this;
        }

        public ContentValuesBuilder normalizedNameAsNull() {
            contentValues.putNull("normalized_name");
            return this;
        }

        public ContentValuesBuilder createdAt(Date createdAt) {
            contentValues.put("created_at", createdAt.getTime());
            return this;
        }

        public ContentValuesBuilder createdAtAsNull() {
            contentValues.putNull("created_at");
            return this;
        }

        /**
         * Writes "id", the same column MAPPER reads the id from.
         */
        public ContentValuesBuilder id(int id) {
            contentValues.put("id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("id");
            return this;
        }
    }
}
