/*
 * Converts card rows between SQLite and the Card model in both directions: MAPPER reads the
 * cursor's current row into a new Card, and the builder returned by contentValues() collects
 * column values for an insert or update. Both sides must use the same column names, with "_id" for
 * the id and snake_case names such as "birth_date" for multi-word fields. Dates are stored as
 * epoch milliseconds, and booleans are read back as true only when the stored integer is 1.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class CardMapper {

    /**
     * Holds only static members; the private constructor stops instances from being created.
     */
    private CardMapper() {
    }

    /**
     * Reads only the row the cursor is currently positioned on, so the caller moves the cursor
     * first, for example inside an Rx map over query results. getColumnIndexOrThrow throws
     * IllegalArgumentException when a column is absent, so the query must select all twenty of
     * these columns, not just the ones a screen needs.
     */
    public static final Func1<Cursor, Card> MAPPER = cursor -> {
        int insuranceIdx = cursor.getColumnIndexOrThrow("insurance");
                            int genderIdx = cursor.getColumnIndexOrThrow("gender");
                            int birthDateIdx = cursor.getColumnIndexOrThrow("birth_date");
                            int notifyEnabledIdx = cursor.getColumnIndexOrThrow("notify_enabled");
                            int weightIdx = cursor.getColumnIndexOrThrow("weight");
                            int photoIdx = cursor.getColumnIndexOrThrow("photo");
                            int createdAtIdx = cursor.getColumnIndexOrThrow("created_at");
                            int typeIdx = cursor.getColumnIndexOrThrow("type");
                            int deletedIdx = cursor.getColumnIndexOrThrow("deleted");
                            int nationalityIdx = cursor.getColumnIndexOrThrow("nationality");
                            int updatedAtIdx = cursor.getColumnIndexOrThrow("updated_at");
                            int phoneIdx = cursor.getColumnIndexOrThrow("phone");
                            int notifySmsIdx = cursor.getColumnIndexOrThrow("notify_sms");
                            int nameIdx = cursor.getColumnIndexOrThrow("name");
                            int notifyEmailIdx = cursor.getColumnIndexOrThrow("notify_email");
                            int bloodGroupIdx = cursor.getColumnIndexOrThrow("blood_group");
                            int idIdx = cursor.getColumnIndexOrThrow("_id");
                            int insuranceImageIdx = cursor.getColumnIndexOrThrow("insurance_image");
                            int emailIdx = cursor.getColumnIndexOrThrow("email");
                            int heightIdx = cursor.getColumnIndexOrThrow("height");
            
            // Only column-backed fields are copied; the Card's lists and other non-column fields
            // keep whatever a new Card starts with.
            Card model = new Card();
            if (insuranceIdx >= 0) model.insurance = cursor.getInt(insuranceIdx);
                if (genderIdx >= 0) model.gender = cursor.getString(genderIdx);
                // The column holds milliseconds since the epoch, as written by birthDate(); a
                // stored 86400000, for example, becomes a Date 24 hours after the epoch.
                if (birthDateIdx >= 0) model.birthDate = new Date(cursor.getLong(birthDateIdx));
                // Only exactly 1 maps to true; 0, 2 or -1 all yield false.
                if (notifyEnabledIdx >= 0) model.notifyEnabled = cursor.getInt(notifyEnabledIdx) == 1;
                // Weight is read as a double and height as an int, matching the double and int
                // overloads the builder puts.
                if (weightIdx >= 0) model.weight = cursor.getDouble(weightIdx);
                if (photoIdx >= 0) model.photo = cursor.getString(photoIdx);
                if (createdAtIdx >= 0) model.createdAt = new Date(cursor.getLong(createdAtIdx));
                if (typeIdx >= 0) model.type = cursor.getInt(typeIdx);
                if (deletedIdx >= 0) model.deleted = cursor.getInt(deletedIdx) == 1;
                if (nationalityIdx >= 0) model.nationality = cursor.getInt(nationalityIdx);
                if (updatedAtIdx >= 0) model.updatedAt = new Date(cursor.getLong(updatedAtIdx));
                if (phoneIdx >= 0) model.phone = cursor.getString(phoneIdx);
                if (notifySmsIdx >= 0) model.notifySms = cursor.getInt(notifySmsIdx) == 1;
                if (nameIdx >= 0) model.name = cursor.getString(nameIdx);
                if (notifyEmailIdx >= 0) model.notifyEmail = cursor.getInt(notifyEmailIdx) == 1;
                if (bloodGroupIdx >= 0) model.bloodGroup = cursor.getString(bloodGroupIdx);
                // The id is read as text from the "_id" column, matching the String that id()
                // writes.
                if (idIdx >= 0) model.id = cursor.getString(idIdx);
                if (insuranceImageIdx >= 0) model.insuranceImage = cursor.getString(insuranceImageIdx);
                if (emailIdx >= 0) model.email = cursor.getString(emailIdx);
                if (heightIdx >= 0) model.height = cursor.getInt(heightIdx);
            
            return model;
    };

    /**
     * Each call starts a fresh builder with an empty ContentValues; columns never set are absent
     * from the result, so an update built with it changes only the columns that were set.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Fluent builder: every setter writes into the same ContentValues and returns this so calls
     * chain, and setting a column twice keeps the last value.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues, not a copy, so setters called after build()
         * still change the object already handed out.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder insurance(int insurance) {
            contentValues.put("insurance", insurance);
            return this;
        }

        /**
         * The AsNull variants store an explicit SQL NULL, which differs from never setting the
         * column: an update then clears the column instead of leaving it unchanged.
         */
        public ContentValuesBuilder insuranceAsNull() {
            contentValues.putNull("insurance");
            return this;
        }

        public ContentValuesBuilder gender(String gender) {
            contentValues.put("gender", gender);
            return this;
        }

        public ContentValuesBuilder genderAsNull() {
            contentValues.putNull("gender");
            return this;
        }

        /**
         * Stores birthDate.getTime(), the epoch milliseconds MAPPER turns back into a Date; a null
         * Date throws NullPointerException, so use birthDateAsNull() for a missing date.
         */
        public ContentValuesBuilder birthDate(Date birthDate) {
            contentValues.put("birth_date", birthDate.getTime());
            return this;
        }

        public ContentValuesBuilder birthDateAsNull() {
            contentValues.putNull("birth_date");
            return this;
        }

        /**
         * The flag goes in as a Boolean; MAPPER later treats the column as true only when it reads
         * back the integer 1.
         */
        public ContentValuesBuilder notifyEnabled(boolean notifyEnabled) {
            contentValues.put("notify_enabled", notifyEnabled);
            return this;
        }

        public ContentValuesBuilder notifyEnabledAsNull() {
            contentValues.putNull("notify_enabled");
            return this;
        }

        public ContentValuesBuilder weight(double weight) {
            contentValues.put("weight", weight);
            return this;
        }

        public ContentValuesBuilder weightAsNull() {
            contentValues.putNull("weight");
            return this;
        }

        public ContentValuesBuilder photo(String photo) {
            contentValues.put("photo", photo);
            return this;
        }

        public ContentValuesBuilder photoAsNull() {
            contentValues.putNull("photo");
            return this;
        }

        /**
         * Same millisecond encoding and null rule as birthDate().
         */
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

        public ContentValuesBuilder deleted(boolean deleted) {
            contentValues.put("deleted", deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("deleted");
            return this;
        }

        public ContentValuesBuilder nationality(int nationality) {
            contentValues.put("nationality", nationality);
            return this;
        }

        public ContentValuesBuilder nationalityAsNull() {
            contentValues.putNull("nationality");
            return this;
        }

        /**
         * Same millisecond encoding and null rule as birthDate().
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

        public ContentValuesBuilder notifySms(boolean notifySms) {
            contentValues.put("notify_sms", notifySms);
            return this;
        }

        public ContentValuesBuilder notifySmsAsNull() {
            contentValues.putNull("notify_sms");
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

        public ContentValuesBuilder notifyEmail(boolean notifyEmail) {
            contentValues.put("notify_email", notifyEmail);
            return this;
        }

        public ContentValuesBuilder notifyEmailAsNull() {
            contentValues.putNull("notify_email");
            return this;
        }

        public ContentValuesBuilder bloodGroup(String bloodGroup) {
            contentValues.put("blood_group", bloodGroup);
            return this;
        }

        public ContentValuesBuilder bloodGroupAsNull() {
            contentValues.putNull("blood_group");
            return this;
        }

        /**
         * Writes the "_id" column, the same name MAPPER reads the id from.
         */
        public ContentValuesBuilder id(String id) {
            contentValues.put("_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("_id");
            return this;
        }

        public ContentValuesBuilder insuranceImage(String insuranceImage) {
            contentValues.put("insurance_image", insuranceImage);
            return this;
        }

        public ContentValuesBuilder insuranceImageAsNull() {
            contentValues.putNull("insurance_image");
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

        public ContentValuesBuilder height(int height) {
            contentValues.put("height", height);
            return this;
        }

        public ContentValuesBuilder heightAsNull() {
            contentValues.putNull("height");
            return this;
        }
    }
}
