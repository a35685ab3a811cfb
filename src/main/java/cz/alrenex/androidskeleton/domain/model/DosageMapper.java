/*
 * Converts between Dosage objects and SQLite rows. MAPPER is an RxJava function that reads the
 * cursor's current row into a new Dosage, and ContentValuesBuilder, reached only through
 * contentValues(), collects column values for an insert or update. Both use the columns time,
 * minutes, amount, day, treatment, created_at, updated_at and deleted; dates travel as epoch
 * milliseconds and deleted as a 1/0 integer.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class DosageMapper {

    public static final Func1<Cursor, Dosage> MAPPER = new Func1<Cursor, Dosage>() {
        @SuppressWarnings("ResourceType")
        @Override
        public Dosage call(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException for an absent column, so the
            // query must select all eight columns.
            int indexTreatment = cursor.getColumnIndexOrThrow("treatment");
            int indexAmount = cursor.getColumnIndexOrThrow("amount");
            int indexDeleted = cursor.getColumnIndexOrThrow("deleted");
            int indexUpdatedAt = cursor.getColumnIndexOrThrow("updated_at");
            int indexTimeInMinutes = cursor.getColumnIndexOrThrow("minutes");
            int indexCreatedAt = cursor.getColumnIndexOrThrow("created_at");
            int indexTime = cursor.getColumnIndexOrThrow("time");
            int indexDay = cursor.getColumnIndexOrThrow("day");

            // Fields are assigned directly, so setTime's parsing is skipped and timeInMinutes
            // comes from the stored minutes column, not from the time text.
            Dosage testEntity = new Dosage();

            if (indexTreatment >= 0) {
                testEntity.treatment = cursor.getString(indexTreatment);
            }
            if (indexAmount >= 0) {
                testEntity.amount = cursor.getString(indexAmount);
            }
            if (indexDeleted >= 0) {
                // Only the value 1 means deleted; 0 or any other integer reads as false.
                testEntity.deleted = cursor.getInt(indexDeleted) == 1;
            }
            if (indexUpdatedAt >= 0) {
                // The long is milliseconds since the epoch, the unit updatedAt(Date) writes.
                testEntity.updatedAt = new Date(cursor.getLong(indexUpdatedAt));
            }
            if (indexTimeInMinutes >= 0) {
                testEntity.timeInMinutes = cursor.getInt(indexTimeInMinutes);
            }
            if (indexCreatedAt >= 0) {
                testEntity.createdAt = new Date(cursor.getLong(indexCreatedAt));
            }
            if (indexTime >= 0) {
                testEntity.time = cursor.getString(indexTime);
            }
            if (indexDay >= 0) {
                testEntity.day = cursor.getInt(indexDay);
            }

            // The cursor isn't moved here; the caller positions it on each row.
            return testEntity;
        }
    };

    private DosageMapper() {
    }

    /**
     * Each call starts a new, empty ContentValues.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own instance, so later builder calls still change the returned
         * values.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * A null value is stored as SQL NULL; a second call for the same column replaces the
         * first.
         */
        public ContentValuesBuilder treatment(String value) {
            contentValues.put("treatment", value);
            return this;
        }

        public ContentValuesBuilder treatmentAsNull() {
            contentValues.putNull("treatment");
            return this;
        }

        public ContentValuesBuilder amount(String value) {
            contentValues.put("amount", value);
            return this;
        }

        public ContentValuesBuilder amountAsNull() {
            contentValues.putNull("amount");
            return this;
        }

        /**
         * ContentValues keeps the Boolean, which SQLite stores as 1 or 0, the values MAPPER reads
         * back.
         */
        public ContentValuesBuilder deleted(boolean value) {
            contentValues.put("deleted", value);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("deleted");
            return this;
        }

        /**
         * value must be non-null; updatedAtAsNull writes a missing date.
         */
        public ContentValuesBuilder updatedAt(Date value) {
            contentValues.put("updated_at", value.getTime());
            return this;
        }

        public ContentValuesBuilder updatedAtAsNull() {
            contentValues.putNull("updated_at");
            return this;
        }

        /**
         * Written to the minutes column, which MAPPER reads into timeInMinutes.
         */
        public ContentValuesBuilder timeInMinutes(int value) {
            contentValues.put("minutes", value);
            return this;
        }

        public ContentValuesBuilder timeInMinutesAsNull() {
            contentValues.putNull("minutes");
            return this;
        }

        public ContentValuesBuilder createdAt(Date value) {
            contentValues.put("created_at", value.getTime());
            return this;
        }

        public ContentValuesBuilder createdAtAsNull() {
            contentValues.putNull("created_at");
            return this;
        }

        public ContentValuesBuilder time(String value) {
            contentValues.put("time", value);
            return this;
        }

        public ContentValuesBuilder timeAsNull() {
            contentValues.putNull("time");
            return this;
        }

        /**
         * The 0-based weekday index that Dosage.nextDate maps Monday to Sunday.
         */
        public ContentValuesBuilder day(int value) {
            contentValues.put("day", value);
            return this;
        }

        public ContentValuesBuilder dayAsNull() {
            contentValues.putNull("day");
            return this;
        }

    }

}
