/*
 * Converts between Doctor objects and table rows. MAPPER, an RxJava Func1, reads the cursor's
 * current row into a new Doctor, and ContentValuesBuilder gathers column values for an insert or
 * update. Both sides use the same column keys, so a value the builder writes under a key is read
 * back by MAPPER into the matching Doctor field. Dates are stored as epoch milliseconds in long
 * columns, and the deleted flag as an integer where 1 means true.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class DoctorMapper {
    /**
     * Reads only the row the cursor is positioned on, so the caller must move the cursor first.
     * Fields with no column here, such as cards, doctorInCards and tempWorkingTime, are left as
     * new Doctor() sets them.
     */
    public static final Func1<Cursor, Doctor> MAPPER =
            new Func1<Cursor, Doctor>() {
                @Override
                public final Doctor call(Cursor cursor) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // missing, so all nine columns must be in the cursor's projection.
                    final int idxOpeningHoursImage = cursor.getColumnIndexOrThrow("image");
                    final int idxDeleted = cursor.getColumnIndexOrThrow("deleted");
                    final int idxUpdatedAt = cursor.getColumnIndexOrThrow("updated_at");
                    final int idxPhone = cursor.getColumnIndexOrThrow("phone");
                    final int idxName = cursor.getColumnIndexOrThrow("name");
                    final int idxSpecialization = cursor.getColumnIndexOrThrow("specialization");
                    final int idxCreatedAt = cursor.getColumnIndexOrThrow("created_at");
                    final int idxId = cursor.getColumnIndexOrThrow("_id");
                    final int idxEmail = cursor.getColumnIndexOrThrow("email");

                    final Doctor doctor = new Doctor();

                    if (idxOpeningHoursImage >= 0) doctor.openingHoursImage = cursor.getString(idxOpeningHoursImage);
                    // Only a stored 1 reads as deleted; 0 or any other number reads as false.
                    if (idxDeleted >= 0) doctor.deleted = cursor.getInt(idxDeleted) == 1;
                    // The column holds epoch milliseconds; for example, a stored 1000 becomes a
                    // Date one second after the epoch.
                    if (idxUpdatedAt >= 0) doctor.updatedAt = new Date(cursor.getLong(idxUpdatedAt));
                    if (idxPhone >= 0) doctor.phone = cursor.getString(idxPhone);
                    if (idxName >= 0) doctor.name = cursor.getString(idxName);
                    if (idxSpecialization >= 0) doctor.specialization = cursor.getString(idxSpecialization);
                    if (idxCreatedAt >= 0) doctor.createdAt = new Date(cursor.getLong(idxCreatedAt));
                    if (idxId >= 0) doctor.id = cursor.getString(idxId);
                    if (idxEmail >= 0) doctor.email = cursor.getString(idxEmail);

                    return doctor;
                }
            };

    private DoctorMapper() {
        // No instance
    }

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Each setter puts one key into a single shared ContentValues and returns this for chaining.
     * Setting a key twice keeps the last value. Keys never set are absent from the result, not
     * null, so an update leaves those columns as they were.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own instance, so setters called after build still change the
         * returned object.
         */
        public ContentValues build() {
            return contentValues;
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
         * SQLite stores the Boolean as 1 or 0, which MAPPER reads back with its == 1 test.
         */
        public ContentValuesBuilder deleted(boolean deleted) {
            contentValues.put("deleted", deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("deleted");
            return this;
        }

        /**
         * Stores epoch milliseconds. A null Date throws NullPointerException from getTime, so
         * updatedAtAsNull must be used for a missing value.
         */
        public ContentValuesBuilder updatedAt(Date updatedAt) {
            contentValues.put("updated_at", updatedAt.getTime());
            return this;
        }

        public ContentValuesBuilder updatedAtAsNull() {
            contentValues.putNull("updated_at");
            return this;
        }

        public ContentValuesBuilder phone(String phone) {
            contentValues.put("phone", phone);
            return this;
        }

        public ContentValuesBuilder phoneAsNull() {
            contentValues.putNull("phone");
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

        public ContentValuesBuilder specialization(String specialization) {
            contentValues.put("specialization", specialization);
            return this;
        }

        public ContentValuesBuilder specializationAsNull() {
            contentValues.putNull("specialization");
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

        public ContentValuesBuilder id(String id) {
            contentValues.put("_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("_id");
            return this;
        }

        public ContentValuesBuilder email(String email) {
            contentValues.put("email", email);
            return this;
        }

        public ContentValuesBuilder emailAsNull() {
            contentValues.putNull("email");
            return this;
        }

    }
}
