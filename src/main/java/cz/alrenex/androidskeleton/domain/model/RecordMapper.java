/*
 * Converts between Record objects and the row format used by Android's SQLite APIs. MAPPER reads
 * one Cursor row into a new Record and turns millisecond columns into Date objects.
 * ContentValuesBuilder goes the other way: each call puts one column under the same names, and
 * each Date becomes its epoch milliseconds through getTime. A value written by date(...) is
 * rebuilt by MAPPER with new Date(long), so a Date keeps millisecond precision over the round
 * trip. The builder comes from contentValues() and is returned by build() after any number of
 * chained setter calls.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

/**
 * Class with convenient methods for ContentValues generation and for mapping Cursor to object
 */
public final class RecordMapper {

    /**
     * Holds only static members, so the private constructor keeps the class from being
     * instantiated.
     */
    private RecordMapper() {
    }

    /**
     * Maps the current row of a {@link Cursor} to a {@link Record}.
     */
    public static final Func1<Cursor, Record> MAPPER
            = new Func1<Cursor, Record>() {
        // An Rx Func1, so it can be passed to an operator that maps each emitted Cursor; it reads
        // only the row the cursor is on and neither moves nor closes the cursor.
        @Override
        public final Record call(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the cursor must expose all thirteen columns below under exactly these names, or the
            // call fails before any Record is built.
            int dateIndex = cursor.getColumnIndexOrThrow("date");
            int notificationDateIndex = cursor.getColumnIndexOrThrow("notification_date");
            int subnameIndex = cursor.getColumnIndexOrThrow("subname");
            int normalizedNameIndex = cursor.getColumnIndexOrThrow("normalized_name");
            int createdAtIndex = cursor.getColumnIndexOrThrow("created_at");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int referenceIndex = cursor.getColumnIndexOrThrow("reference");
            int secondDateIndex = cursor.getColumnIndexOrThrow("second_date");
            int deletedIndex = cursor.getColumnIndexOrThrow("deleted");
            int updatedAtIndex = cursor.getColumnIndexOrThrow("updated_at");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int cardIndex = cursor.getColumnIndexOrThrow("card");
            // A new Record is made per call, so the mapper keeps no state between rows and can be
            // reused for every emission.
            Record record = new Record();
            if (dateIndex >= 0) {
                // Dates are stored as epoch milliseconds; a SQL NULL date column comes back as null.
                record.date = cursor.isNull(dateIndex) ? null : new Date(cursor.getLong(dateIndex));
            }
            if (notificationDateIndex >= 0) {
                record.notificationDate = cursor.isNull(notificationDateIndex) ? null
                        : new Date(cursor.getLong(notificationDateIndex));
            }
            if (subnameIndex >= 0) {
                record.subname = cursor.getString(subnameIndex);
            }
            if (normalizedNameIndex >= 0) {
                record.normalizedName = cursor.getString(normalizedNameIndex);
            }
            if (createdAtIndex >= 0) {
                // created_at is read without an isNull check and always yields a Date; for
                // example, a stored 1500 gives new Date(1500).
                record.createdAt = new Date(cursor.getLong(createdAtIndex));
            }
            if (typeIndex >= 0) {
                record.type = cursor.getInt(typeIndex);
            }
            if (referenceIndex >= 0) {
                record.reference = cursor.getString(referenceIndex);
            }
            if (secondDateIndex >= 0) {
                record.secondDate = cursor.isNull(secondDateIndex) ? null
                        : new Date(cursor.getLong(secondDateIndex));
            }
            if (deletedIndex >= 0) {
                // Only a stored 1 maps to true; 0 and any other integer, such as 2, map to false.
                record.deleted = cursor.getInt(deletedIndex) == 1;
            }
            if (updatedAtIndex >= 0) {
                record.updatedAt = new Date(cursor.getLong(updatedAtIndex));
            }
            if (nameIndex >= 0) {
                record.name = cursor.getString(nameIndex);
            }
            if (idIndex >= 0) {
                record.id = cursor.getString(idIndex);
            }
            if (cardIndex >= 0) {
                record.card = cursor.getString(cardIndex);
            }
            return record;
        }
    };

    /**
     * This function creates convenience builder for creating ContentValues.
     */
    public static ContentValuesBuilder contentValues() {
        // Each call returns a builder with its own empty ContentValues, so two builders never
        // write into the same instance.
        return new ContentValuesBuilder();
    }

    /**
     * Convenience builder for creating {@link ContentValues} instance.
     * You can retrieve it via {@link #contentValues()}
     */
    public static class ContentValuesBuilder {

        /**
         * Accumulates the columns set so far; each setter writes one key, and setting the same key
         * twice keeps only the last value, since ContentValues behaves like a map.
         */
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            this.contentValues = new ContentValues();
        }

        /**
         * Builds and retrieves built {@link ContentValues} instance
         */
        public ContentValues build() {
            // Returns the builder's own instance rather than a copy, so setters called after
            // build() also change the ContentValues already returned.
            return contentValues;
        }

        public ContentValuesBuilder date(Date date) {
            // Stored as epoch milliseconds so MAPPER can rebuild it with new Date(long); a null
            // Date throws NullPointerException on getTime, so use dateAsNull() for an absent date.
            contentValues.put("date", date.getTime());
            return this;
        }

        /**
         * Puts an explicit SQL NULL, which MAPPER reads back as a null date because it checks
         * isNull for this column.
         */
        public ContentValuesBuilder dateAsNull() {
            contentValues.putNull("date");
            return this;
        }

        public ContentValuesBuilder notificationDate(Date notificationDate) {
            contentValues.put("notification_date", notificationDate.getTime());
            return this;
        }

        public ContentValuesBuilder notificationDateAsNull() {
            contentValues.putNull("notification_date");
            return this;
        }

        public ContentValuesBuilder subname(String subname) {
            contentValues.put("subname", subname);
            return this;
        }

        public ContentValuesBuilder subnameAsNull() {
            contentValues.putNull("subname");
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

        public ContentValuesBuilder type(int type) {
            contentValues.put("type", type);
            return this;
        }

        public ContentValuesBuilder typeAsNull() {
            contentValues.putNull("type");
            return this;
        }

        public ContentValuesBuilder reference(String reference) {
            contentValues.put("reference", reference);
            return this;
        }

        public ContentValuesBuilder referenceAsNull() {
            contentValues.putNull("reference");
            return this;
        }

        public ContentValuesBuilder secondDate(Date secondDate) {
            contentValues.put("second_date", secondDate.getTime());
            return this;
        }

        public ContentValuesBuilder secondDateAsNull() {
            contentValues.putNull("second_date");
            return this;
        }

        public ContentValuesBuilder deleted(boolean deleted) {
            // Puts a Boolean; MAPPER treats the column as true only when it reads the integer 1
            // from it.
            contentValues.put("deleted", deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("deleted");
            return this;
        }

        public ContentValuesBuilder updatedAt(Date updatedAt) {
            // Uses the same millisecond encoding as date(...); the Date must be non-null, and
            // MAPPER reads this column without a null check.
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

        public ContentValuesBuilder id(String id) {
            contentValues.put("id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("id");
            return this;
        }

        public ContentValuesBuilder card(String card) {
            contentValues.put("card", card);
            return this;
        }

        /**
         * Like every other AsNull method, this adds the key with a null value rather than removing
         * it, so the column is written as NULL.
         */
        public ContentValuesBuilder cardAsNull() {
            contentValues.putNull("card");
            return this;
        }

    }
}
