/*
 * Converts between HealthNotification objects and SQLite rows. MAPPER is an RxJava function that
 * reads the cursor's current row into a new HealthNotification by assigning its package-private
 * fields, and ContentValuesBuilder, reached only through contentValues(), collects column values
 * for an insert or update. Both sides use the same thirteen column names, the COL_ constants of
 * HealthNotification plus created_at, updated_at and deleted. Dates travel as epoch milliseconds
 * in longs and the three flags as 1/0 integers.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class HealthNotificationMapper {

    public static final Func1<Cursor, HealthNotification> MAPPER = new Func1<Cursor, HealthNotification>() {
        @SuppressWarnings("ResourceType")
        @Override
        public HealthNotification call(Cursor cursor) {
            // Each of the thirteen columns must be in the query, since getColumnIndexOrThrow
            // throws IllegalArgumentException for an absent one.
            int indexDate = cursor.getColumnIndexOrThrow("date");
            int indexTreatment = cursor.getColumnIndexOrThrow("treatment");
            int indexNotified = cursor.getColumnIndexOrThrow("notified");
            int indexCreatedAt = cursor.getColumnIndexOrThrow("created_at");
            int indexType = cursor.getColumnIndexOrThrow("type");
            int indexDeleted = cursor.getColumnIndexOrThrow("deleted");
            int indexUpdatedAt = cursor.getColumnIndexOrThrow("updated_at");
            int indexNotifyAt = cursor.getColumnIndexOrThrow("notify_at");
            int indexName = cursor.getColumnIndexOrThrow("name");
            int indexVisited = cursor.getColumnIndexOrThrow("visited");
            int indexId = cursor.getColumnIndexOrThrow("id");
            int indexDetailedType = cursor.getColumnIndexOrThrow("detailed_type");
            int indexCard = cursor.getColumnIndexOrThrow("card");

            HealthNotification testEntity = new HealthNotification();

            if (indexDate >= 0) {
                // The long is read back as epoch milliseconds, the unit date(Date) writes.
                testEntity.date = new Date(cursor.getLong(indexDate));
            }
            if (indexTreatment >= 0) {
                testEntity.treatment = cursor.getString(indexTreatment);
            }
            if (indexNotified >= 0) {
                // Only 1 reads as true; 0 or any other integer gives false. visited and deleted
                // follow the same rule.
                testEntity.notified = cursor.getInt(indexNotified) == 1;
            }
            if (indexCreatedAt >= 0) {
                testEntity.createdAt = new Date(cursor.getLong(indexCreatedAt));
            }
            if (indexType >= 0) {
                testEntity.type = cursor.getInt(indexType);
            }
            if (indexDeleted >= 0) {
                testEntity.deleted = cursor.getInt(indexDeleted) == 1;
            }
            if (indexUpdatedAt >= 0) {
                testEntity.updatedAt = new Date(cursor.getLong(indexUpdatedAt));
            }
            if (indexNotifyAt >= 0) {
                testEntity.notifyAt = new Date(cursor.getLong(indexNotifyAt));
            }
            if (indexName >= 0) {
                testEntity.name = cursor.getString(indexName);
            }
            if (indexVisited >= 0) {
                testEntity.visited = cursor.getInt(indexVisited) == 1;
            }
            if (indexId >= 0) {
                // id is plain text, read as is; equality in HealthNotification ignores it.
                testEntity.id = cursor.getString(indexId);
            }
            if (indexDetailedType >= 0) {
                testEntity.detailedType = cursor.getInt(indexDetailedType);
            }
            if (indexCard >= 0) {
                testEntity.card = cursor.getString(indexCard);
            }

            // The cursor isn't moved here; the caller positions it on each row.
            return testEntity;
        }
    };

    private HealthNotificationMapper() {
    }

    /**
     * Each call starts a new, empty ContentValues, so builders never share values.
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
         * Returns the builder's own instance rather than a copy, so later calls on the builder
         * still change it.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * value must be non-null since getTime is called on it; dateAsNull writes SQL NULL
         * instead. The same rule holds for createdAt, updatedAt and notifyAt.
         */
        public ContentValuesBuilder date(Date value) {
            contentValues.put("date", value.getTime());
            return this;
        }

        public ContentValuesBuilder dateAsNull() {
            contentValues.putNull("date");
            return this;
        }

        /**
         * A null String is stored as SQL NULL, so treatmentAsNull and treatment(null) give the
         * same column value.
         */
        public ContentValuesBuilder treatment(String value) {
            contentValues.put("treatment", value);
            return this;
        }

        public ContentValuesBuilder treatmentAsNull() {
            contentValues.putNull("treatment");
            return this;
        }

        /**
         * ContentValues keeps the Boolean; SQLite stores it as 1 or 0, which MAPPER's == 1 test
         * reads back.
         */
        public ContentValuesBuilder notified(boolean value) {
            contentValues.put("notified", value);
            return this;
        }

        public ContentValuesBuilder notifiedAsNull() {
            contentValues.putNull("notified");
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

        /**
         * A later call for the same column replaces the earlier value, as ContentValues maps each
         * key to one value.
         */
        public ContentValuesBuilder type(int value) {
            contentValues.put("type", value);
            return this;
        }

        public ContentValuesBuilder typeAsNull() {
            contentValues.putNull("type");
            return this;
        }

        public ContentValuesBuilder deleted(boolean value) {
            contentValues.put("deleted", value);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("deleted");
            return this;
        }

        public ContentValuesBuilder updatedAt(Date value) {
            contentValues.put("updated_at", value.getTime());
            return this;
        }

        public ContentValuesBuilder updatedAtAsNull() {
            contentValues.putNull("updated_at");
            return this;
        }

        public ContentValuesBuilder notifyAt(Date value) {
            contentValues.put("notify_at", value.getTime());
            return this;
        }

        public ContentValuesBuilder notifyAtAsNull() {
            contentValues.putNull("notify_at");
            return this;
        }

        /**
         * HealthNotification.equals and hashCode need a non-null name, though the builder accepts
         * null.
         */
        public ContentValuesBuilder name(String value) {
            contentValues.put("name", value);
            return this;
        }

        public ContentValuesBuilder nameAsNull() {
            contentValues.putNull("name");
            return this;
        }

        public ContentValuesBuilder visited(boolean value) {
            contentValues.put("visited", value);
            return this;
        }

        public ContentValuesBuilder visitedAsNull() {
            contentValues.putNull("visited");
            return this;
        }

        /**
         * Written to the id column, the same text MAPPER reads back into id.
         */
        public ContentValuesBuilder id(String value) {
            contentValues.put("id", value);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("id");
            return this;
        }

        /**
         * Stored under detailed_type, the column MAPPER reads into detailedType.
         */
        public ContentValuesBuilder detailedType(int value) {
            contentValues.put("detailed_type", value);
            return this;
        }

        public ContentValuesBuilder detailedTypeAsNull() {
            contentValues.putNull("detailed_type");
            return this;
        }

        public ContentValuesBuilder card(String value) {
            contentValues.put("card", value);
            return this;
        }

        /**
         * card accepts null like treatment; cardAsNull is the explicit form.
         */
        public ContentValuesBuilder cardAsNull() {
            contentValues.putNull("card");
            return this;
        }

    }

}
