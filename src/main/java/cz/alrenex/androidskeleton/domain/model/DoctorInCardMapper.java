/*
 * Converts rows of the card-to-contact table into DoctorInCard objects and back. MAPPER reads the
 * cursor's current row through the model's setters, and contentValues() returns a chainable
 * builder for inserts and updates. Field and column names differ: contact is stored as "doctor"
 * and cardId as "card", and both directions here use those column names.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class DoctorInCardMapper {

    private DoctorInCardMapper() {
    }

    /**
     * All six columns must appear in the query, since getColumnIndexOrThrow throws
     * IllegalArgumentException for any missing one. Timestamps are epoch milliseconds, and deleted
     * is true only for a stored 1.
     */
    public static final Func1<Cursor, DoctorInCard> MAPPER = cursor -> {
        int contactIdx = cursor.getColumnIndexOrThrow("doctor");
                            int deletedIdx = cursor.getColumnIndexOrThrow("deleted");
                            int updatedAtIdx = cursor.getColumnIndexOrThrow("updated_at");
                            int createdAtIdx = cursor.getColumnIndexOrThrow("created_at");
                            int keyIdx = cursor.getColumnIndexOrThrow("key");
                            int cardIdIdx = cursor.getColumnIndexOrThrow("card");
            
            DoctorInCard model = new DoctorInCard();
            if (contactIdx >= 0) model.setDoctor(cursor.getString(contactIdx));
                if (deletedIdx >= 0) model.setDeleted(cursor.getInt(deletedIdx) == 1);
                // createdAt and updatedAt are assigned directly as inherited fields, while the
                // other values go through setters.
                if (updatedAtIdx >= 0) model.updatedAt = new Date(cursor.getLong(updatedAtIdx));
                if (createdAtIdx >= 0) model.createdAt = new Date(cursor.getLong(createdAtIdx));
                if (keyIdx >= 0) model.setKey(cursor.getString(keyIdx));
                if (cardIdIdx >= 0) model.setCardId(cursor.getString(cardIdIdx));
            
            return model;
    };

    /**
     * Returns a fresh builder with an empty ContentValues; only the columns set on it are written.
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
         * Returns the live ContentValues, not a copy, so later setter calls still change it.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * The parameter is the contact value, but the column is "doctor", matching what MAPPER
         * reads.
         */
        public ContentValuesBuilder contact(String doctor) {
            contentValues.put("doctor", doctor);
            return this;
        }

        public ContentValuesBuilder contactAsNull() {
            contentValues.putNull("doctor");
            return this;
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
         * Calls getTime(), so a null Date throws NullPointerException; use updatedAtAsNull() to
         * store NULL instead.
         */
        public ContentValuesBuilder updatedAt(Date updatedAt) {
            contentValues.put("updated_at", updatedAt.getTime());
            return this;
        }

        public ContentValuesBuilder updatedAtAsNull() {
            contentValues.putNull("updated_at");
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

        public ContentValuesBuilder key(String key) {
            contentValues.put("key", key);
            return this;
        }

        public ContentValuesBuilder keyAsNull() {
            contentValues.putNull("key");
            return this;
        }

        /**
         * Stores cardId under the "card" column.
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
