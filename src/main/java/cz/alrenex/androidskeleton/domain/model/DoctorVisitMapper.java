/*
 * Converts between DoctorVisit objects and table rows. MAPPER, an RxJava Func1, reads the cursor's
 * current row into a new DoctorVisit, and ContentValuesBuilder gathers column values for
 * DoctorVisit.contentValues. Both use the same keys as DoctorVisit's COL_ constants, so whatever
 * the builder writes, MAPPER reads back into the same field. Dates are stored as epoch
 * milliseconds, and deleted as an integer where 1 means true. notify_at is the only date column
 * that is checked for NULL.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class DoctorVisitMapper {
    /**
     * Reads only the current row, so the caller positions the cursor first. The notifications list
     * has no column and stays as new DoctorVisit() leaves it.
     */
    public static final Func1<Cursor, DoctorVisit> MAPPER =
            new Func1<Cursor, DoctorVisit>() {
                @Override
                public final DoctorVisit call(Cursor cursor) {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // so all twelve columns must be in the cursor's projection, including
                    // notify_at, notification_index and card.
                    final int idxDate = cursor.getColumnIndexOrThrow("date");
                    // The column named doctor holds the visit's contactId.
                    final int idxContactId = cursor.getColumnIndexOrThrow("doctor");
                    final int idxOpeningHoursImage = cursor.getColumnIndexOrThrow("image");
                    final int idxDeleted = cursor.getColumnIndexOrThrow("deleted");
                    final int idxUpdatedAt = cursor.getColumnIndexOrThrow("updated_at");
                    final int idxNotifyAt = cursor.getColumnIndexOrThrow("notify_at");
                    final int idxName = cursor.getColumnIndexOrThrow("name");
                    final int idxCreatedAt = cursor.getColumnIndexOrThrow("created_at");
                    final int idxNotificationIndex = cursor.getColumnIndexOrThrow("notification_index");
                    final int idxId = cursor.getColumnIndexOrThrow("_id");
                    final int idxLabel = cursor.getColumnIndexOrThrow("label");
                    final int idxCardId = cursor.getColumnIndexOrThrow("card");

                    final DoctorVisit doctorVisit = new DoctorVisit();

                    // Epoch milliseconds become a Date; for example, a stored 1000 gives a Date
                    // one second after the epoch.
                    if (idxDate >= 0) doctorVisit.date = new Date(cursor.getLong(idxDate));
                    if (idxContactId >= 0) doctorVisit.contactId = cursor.getString(idxContactId);
                    if (idxOpeningHoursImage >= 0) doctorVisit.openingHoursImage = cursor.getString(idxOpeningHoursImage);
                    // Only the value 1 reads as deleted; 0 and any other number read as false.
                    if (idxDeleted >= 0) doctorVisit.deleted = cursor.getInt(idxDeleted) == 1;
                    if (idxUpdatedAt >= 0) doctorVisit.updatedAt = new Date(cursor.getLong(idxUpdatedAt));
                    // notifyAt may be stored as SQL NULL, which getLong would read as 0, so a
                    // NULL is checked first and leaves notifyAt null.
                    if (idxNotifyAt >= 0) doctorVisit.notifyAt = cursor.isNull(idxNotifyAt) ? null : new Date(cursor.getLong(idxNotifyAt));
                    if (idxName >= 0) doctorVisit.name = cursor.getString(idxName);
                    if (idxCreatedAt >= 0) doctorVisit.createdAt = new Date(cursor.getLong(idxCreatedAt));
                    if (idxNotificationIndex >= 0) doctorVisit.notificationIndex = cursor.getInt(idxNotificationIndex);
                    if (idxId >= 0) doctorVisit.id = cursor.getString(idxId);
                    if (idxLabel >= 0) doctorVisit.label = cursor.getString(idxLabel);
                    if (idxCardId >= 0) doctorVisit.cardId = cursor.getString(idxCardId);

                    return doctorVisit;
                }
            };

    private DoctorVisitMapper() {
        // No instance
    }

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Each setter puts one key into one shared ContentValues and returns this for chaining.
     * Setting a key twice keeps the last value. Keys never set are left out of the result, so an
     * update leaves those columns as they were.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Hands out the builder's own instance, so later setter calls still change it.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * Stores epoch milliseconds. A null Date throws NullPointerException here, so dateAsNull
         * is the way to store a missing date.
         */
        public ContentValuesBuilder date(Date date) {
            contentValues.put("date", date.getTime());
            return this;
        }

        public ContentValuesBuilder dateAsNull() {
            contentValues.putNull("date");
            return this;
        }

        public ContentValuesBuilder contactId(String contactId) {
            contentValues.put("doctor", contactId);
            return this;
        }

        public ContentValuesBuilder contactIdAsNull() {
            contentValues.putNull("doctor");
            return this;
        }

        public ContentValuesBuilder openingHoursImage(String openingHoursImage) {
            contentValues.put("image", openingHoursImage);
            return this;
        }

        public ContentValuesBuilder openingHoursImageAsNull() {
            contentValues.putNull("image");
            return this;
        }

        /**
         * SQLite stores the Boolean as 1 or 0, matching MAPPER's == 1 test.
         */
        public ContentValuesBuilder deleted(boolean deleted) {
            contentValues.put("deleted", deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("deleted");
            return this;
        }

        public ContentValuesBuilder updatedAt(Date updatedAt) {
            contentValues.put("updated_at", updatedAt.getTime());
            return this;
        }

        public ContentValuesBuilder updatedAtAsNull() {
            contentValues.putNull("updated_at");
            return this;
        }

        /**
         * DoctorVisit.contentValues calls this only for a non-null notifyAt and calls
         * notifyAtAsNull otherwise, since getTime on null would throw.
         */
        public ContentValuesBuilder notifyAt(Date notifyAt) {
            contentValues.put("notify_at", notifyAt.getTime());
            return this;
        }

        public ContentValuesBuilder notifyAtAsNull() {
            contentValues.putNull("notify_at");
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

        public ContentValuesBuilder createdAt(Date createdAt) {
            contentValues.put("created_at", createdAt.getTime());
            return this;
        }

        public ContentValuesBuilder createdAtAsNull() {
            contentValues.putNull("created_at");
            return this;
        }

        /**
         * Takes an int, which cannot be null; notificationIndexAsNull is the only way to store
         * NULL in this column.
         */
        public ContentValuesBuilder notificationIndex(int notificationIndex) {
            contentValues.put("notification_index", notificationIndex);
            return this;
        }

        public ContentValuesBuilder notificationIndexAsNull() {
            contentValues.putNull("notification_index");
            return this;
        }

        public ContentValuesBuilder id(String id) {
            contentValues.put("_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("_id");
            return this;
        }

        public ContentValuesBuilder label(String label) {
            contentValues.put("label", label);
            return this;
        }

        public ContentValuesBuilder labelAsNull() {
            contentValues.putNull("label");
            return this;
        }

        /**
         * Writes to the card column, which MAPPER reads into cardId.
         */
        public ContentValuesBuilder cardId(String cardId) {
            contentValues.put("card", cardId);
            return this;
        }

        public ContentValuesBuilder cardIdAsNull() {
            contentValues.putNull("card");
            return this;
        }

    }
}
