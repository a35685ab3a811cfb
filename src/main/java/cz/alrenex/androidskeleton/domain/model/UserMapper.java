/*
 * Converts User rows between their SQLite shape and the User object in both directions. MAPPER
 * reads the row a Cursor currently points at into a new User. The builder returned by
 * contentValues() collects column values for an insert or update. Both sides use the same fifteen
 * column names, so renaming a column means changing it in both places. Dates travel as epoch
 * milliseconds, and flags read back as true only for the integer 1. Neither side touches the
 * password or payments fields of User.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

/**
 * Static holder only; the private constructor keeps it from being instantiated.
 */
public final class UserMapper {
    private UserMapper() {
    }

    /**
     * properties mapper implementation
     */
    public static final Func1<Cursor, User> MAPPER = new Func1<Cursor, User>() {
        // Reads only the current row and never moves the cursor, so the caller positions it first
        // (for example with moveToNext in a loop) and can reuse this one function for every row.
        @Override
        public final User call(Cursor cursor) {
			// getColumnIndexOrThrow throws IllegalArgumentException when a name is absent. The
			// query feeding this mapper must therefore project all fifteen columns, even ones the
			// caller does not need; a narrower projection fails here before any field is set.
			final int indexOfSecretId = cursor.getColumnIndexOrThrow("secret_id");
			final int indexOfGoogleId = cursor.getColumnIndexOrThrow("google_id");
			final int indexOfSosPhone = cursor.getColumnIndexOrThrow("sos_phone");
			// Column animal_cards feeds membersAnimalAllowed and human_cards feeds
			// membersHumanAllowed; the builder keeps the same pairing.
			final int indexOfMembersAnimalAllowed = cursor.getColumnIndexOrThrow("animal_cards");
			final int indexOfFirebaseId = cursor.getColumnIndexOrThrow("firebase_id");
			final int indexOfMembersHumanAllowed = cursor.getColumnIndexOrThrow("human_cards");
			final int indexOfCreatedAt = cursor.getColumnIndexOrThrow("created_at");
			final int indexOfFbId = cursor.getColumnIndexOrThrow("facebook_id");
			final int indexOfDeleted = cursor.getColumnIndexOrThrow("deleted");
			final int indexOfUpdatedAt = cursor.getColumnIndexOrThrow("updated_at");
			// The id comes from user_id, not from the _id column, and is read as an int.
			final int indexOfId = cursor.getColumnIndexOrThrow("user_id");
			final int indexOfNotifyBirthday = cursor.getColumnIndexOrThrow("notify_birthday");
			final int indexOfName = cursor.getColumnIndexOrThrow("name");
			final int indexOfHideAds = cursor.getColumnIndexOrThrow("hide_ads");
			final int indexOfEmail = cursor.getColumnIndexOrThrow("email");

            // A fresh User is built per call, so results from different rows never share state.
            User entity = new User();
            if (indexOfSecretId >= 0)entity.secretId = cursor.getInt(indexOfSecretId);
            if (indexOfGoogleId >= 0)entity.googleId = cursor.getString(indexOfGoogleId);
            if (indexOfSosPhone >= 0)entity.sosPhone = cursor.getString(indexOfSosPhone);
            if (indexOfMembersAnimalAllowed >= 0)entity.membersAnimalAllowed = cursor.getInt(indexOfMembersAnimalAllowed);
            if (indexOfFirebaseId >= 0)entity.firebaseId = cursor.getString(indexOfFirebaseId);
            if (indexOfMembersHumanAllowed >= 0)entity.membersHumanAllowed = cursor.getInt(indexOfMembersHumanAllowed);
            // created_at and updated_at hold milliseconds since the epoch, as the builder writes
            // them with getTime(); for example 86400000 becomes a Date exactly one day after the
            // epoch.
            if (indexOfCreatedAt >= 0)entity.createdAt = new Date(cursor.getLong(indexOfCreatedAt));
            if (indexOfFbId >= 0)entity.fbId = cursor.getString(indexOfFbId);
            // Only the integer 1 gives true; 0, or any other number such as 2, gives false.
            // hide_ads follows the same rule.
            if (indexOfDeleted >= 0)entity.deleted = cursor.getInt(indexOfDeleted) == 1;
            if (indexOfUpdatedAt >= 0)entity.updatedAt = new Date(cursor.getLong(indexOfUpdatedAt));
            if (indexOfId >= 0)entity.id = cursor.getInt(indexOfId);
            // notify_birthday is kept as a string, not turned into a flag.
            if (indexOfNotifyBirthday >= 0)entity.notifyBirthday = cursor.getString(indexOfNotifyBirthday);
            if (indexOfName >= 0)entity.name = cursor.getString(indexOfName);
            if (indexOfHideAds >= 0)entity.hideAds = cursor.getInt(indexOfHideAds) == 1;
            if (indexOfEmail >= 0)entity.email = cursor.getString(indexOfEmail);

            return entity;
        }
    };

    /**
     * Fluent builder over one ContentValues. Each setter writes or overwrites a single key and
     * returns this so calls can be chained; a later call for the same column replaces an earlier
     * one. The AsNull variants store an explicit SQL NULL, which differs from calling neither
     * method: an omitted key is left out of the insert or update entirely.
     */
    public static class ContentValuesBuilder {
        /**
         * Owned by this builder and handed out directly by build().
         */
        private ContentValues contentValues;

        /**
         * Private so that instances come only from UserMapper.contentValues().
         */
        private ContentValuesBuilder() {
            this.contentValues = new ContentValues();
        }

        /**
         * Returns the live map rather than a copy, so setter calls made after build() still change
         * the ContentValues already returned.
         */
        public ContentValues build() {
            return this.contentValues;
        }

        public ContentValuesBuilder secretId(int secretId) {
            this.contentValues.put("secret_id", secretId);
            return this;
        }

        public ContentValuesBuilder secretIdAsNull() {
            this.contentValues.putNull("secret_id");
            return this;
        }

        public ContentValuesBuilder googleId(String googleId) {
            this.contentValues.put("google_id", googleId);
            return this;
        }

        public ContentValuesBuilder googleIdAsNull() {
            this.contentValues.putNull("google_id");
            return this;
        }

        public ContentValuesBuilder sosPhone(String sosPhone) {
            this.contentValues.put("sos_phone", sosPhone);
            return this;
        }

        public ContentValuesBuilder sosPhoneAsNull() {
            this.contentValues.putNull("sos_phone");
            return this;
        }

        public ContentValuesBuilder membersAnimalAllowed(int membersAnimalAllowed) {
            this.contentValues.put("animal_cards", membersAnimalAllowed);
            return this;
        }

        public ContentValuesBuilder membersAnimalAllowedAsNull() {
            this.contentValues.putNull("animal_cards");
            return this;
        }

        public ContentValuesBuilder firebaseId(String firebaseId) {
            this.contentValues.put("firebase_id", firebaseId);
            return this;
        }

        public ContentValuesBuilder firebaseIdAsNull() {
            this.contentValues.putNull("firebase_id");
            return this;
        }

        public ContentValuesBuilder membersHumanAllowed(int membersHumanAllowed) {
            this.contentValues.put("human_cards", membersHumanAllowed);
            return this;
        }

        public ContentValuesBuilder membersHumanAllowedAsNull() {
            this.contentValues.putNull("human_cards");
            return this;
        }

        /**
         * Stores getTime() milliseconds, matching how MAPPER reads created_at. A null Date throws
         * NullPointerException here, so use createdAtAsNull for a missing value.
         */
        public ContentValuesBuilder createdAt(Date createdAt) {
            this.contentValues.put("created_at", createdAt.getTime());
            return this;
        }

        public ContentValuesBuilder createdAtAsNull() {
            this.contentValues.putNull("created_at");
            return this;
        }

        public ContentValuesBuilder fbId(String fbId) {
            this.contentValues.put("facebook_id", fbId);
            return this;
        }

        public ContentValuesBuilder fbIdAsNull() {
            this.contentValues.putNull("facebook_id");
            return this;
        }

        /**
         * Stored as a Boolean; MAPPER reads it back through getInt and treats only 1 as true.
         */
        public ContentValuesBuilder deleted(boolean deleted) {
            this.contentValues.put("deleted", deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            this.contentValues.putNull("deleted");
            return this;
        }

        /**
         * Same millisecond encoding and null rule as createdAt.
         */
        public ContentValuesBuilder updatedAt(Date updatedAt) {
            this.contentValues.put("updated_at", updatedAt.getTime());
            return this;
        }

        public ContentValuesBuilder updatedAtAsNull() {
            this.contentValues.putNull("updated_at");
            return this;
        }

        /**
         * Writes user_id, the column MAPPER reads into id.
         */
        public ContentValuesBuilder id(int id) {
            this.contentValues.put("user_id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            this.contentValues.putNull("user_id");
            return this;
        }

        public ContentValuesBuilder notifyBirthday(String notifyBirthday) {
            this.contentValues.put("notify_birthday", notifyBirthday);
            return this;
        }

        public ContentValuesBuilder notifyBirthdayAsNull() {
            this.contentValues.putNull("notify_birthday");
            return this;
        }

        public ContentValuesBuilder name(String name) {
            this.contentValues.put("name", name);
            return this;
        }

        public ContentValuesBuilder nameAsNull() {
            this.contentValues.putNull("name");
            return this;
        }

        /**
         * Stored as a Boolean, read back by MAPPER as true only for 1.
         */
        public ContentValuesBuilder hideAds(boolean hideAds) {
            this.contentValues.put("hide_ads", hideAds);
            return this;
        }

        public ContentValuesBuilder hideAdsAsNull() {
            this.contentValues.putNull("hide_ads");
            return this;
        }

        public ContentValuesBuilder email(String email) {
            this.contentValues.put("email", email);
            return this;
        }

        public ContentValuesBuilder emailAsNull() {
            this.contentValues.putNull("email");
            return this;
        }

    }

    /**
     * Entry point for the builder; each call starts from an empty ContentValues.
     */
    @SuppressWarnings("unchecked")
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

}
