/*
 * Converts Insurance rows between their SQLite form and the object form. MAPPER reads the cursor's
 * current row into a new Insurance. The ContentValuesBuilder, obtained from contentValues(),
 * collects column values for an insert or update. Both sides use the same column names, so
 * renaming a column means changing both; the id lives in "_id" and the card image in "image".
 * Dates are held as epoch milliseconds and the deleted flag as an integer.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import java.util.Date;

public final class InsuranceMapper {

    /**
     * Only static members are used, and the private constructor keeps the class from being
     * instantiated.
     */
    private InsuranceMapper() {}

    /**
     * One stateless RxJava Func1 shared by all callers; it reads only the row the cursor currently
     * points to and never moves the cursor, so the caller must position it first.
     */
    public static final Func1<Cursor, Insurance> MAPPER = new Func1<Cursor, Insurance>() {
        @Override public final Insurance call(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the cursor's projection must include all fifteen columns looked up here, even when a
            // caller needs only some of them.
            int zipColumnIndex = cursor.getColumnIndexOrThrow("zip");
            int insuranceCardImageColumnIndex = cursor.getColumnIndexOrThrow("image");
            int codeColumnIndex = cursor.getColumnIndexOrThrow("code");
            int cityColumnIndex = cursor.getColumnIndexOrThrow("city");
            int createdAtColumnIndex = cursor.getColumnIndexOrThrow("created_at");
            int houseNumberColumnIndex = cursor.getColumnIndexOrThrow("house_number");
            int abbreviationColumnIndex = cursor.getColumnIndexOrThrow("abbreviation");
            int webLinkColumnIndex = cursor.getColumnIndexOrThrow("web_link");
            int deletedColumnIndex = cursor.getColumnIndexOrThrow("deleted");
            int updatedAtColumnIndex = cursor.getColumnIndexOrThrow("updated_at");
            int phoneColumnIndex = cursor.getColumnIndexOrThrow("phone");
            int streetColumnIndex = cursor.getColumnIndexOrThrow("street");
            int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
            int idColumnIndex = cursor.getColumnIndexOrThrow("_id");
            int emailColumnIndex = cursor.getColumnIndexOrThrow("email");

            Insurance value = new Insurance();
            if (zipColumnIndex >= 0) { value.zip = cursor.getString(zipColumnIndex); }
            if (insuranceCardImageColumnIndex >= 0) { value.insuranceCardImage = cursor.getString(insuranceCardImageColumnIndex); }
            if (codeColumnIndex >= 0) { value.code = cursor.getInt(codeColumnIndex); }
            if (cityColumnIndex >= 0) { value.city = cursor.getString(cityColumnIndex); }
            // The column holds epoch milliseconds; for example 1000 becomes a Date one second
            // after the epoch.
            if (createdAtColumnIndex >= 0) { value.createdAt = new Date(cursor.getLong(createdAtColumnIndex)); }
            if (houseNumberColumnIndex >= 0) { value.houseNumber = cursor.getString(houseNumberColumnIndex); }
            if (abbreviationColumnIndex >= 0) { value.abbreviation = cursor.getString(abbreviationColumnIndex); }
            if (webLinkColumnIndex >= 0) { value.webLink = cursor.getString(webLinkColumnIndex); }
            // Only the integer 1 counts as true; 0, 2 or any other value gives false.
            if (deletedColumnIndex >= 0) { value.deleted = cursor.getInt(deletedColumnIndex) == 1; }
            if (updatedAtColumnIndex >= 0) { value.updatedAt = new Date(cursor.getLong(updatedAtColumnIndex)); }
            if (phoneColumnIndex >= 0) { value.phone = cursor.getString(phoneColumnIndex); }
            if (streetColumnIndex >= 0) { value.street = cursor.getString(streetColumnIndex); }
            if (nameColumnIndex >= 0) { value.name = cursor.getString(nameColumnIndex); }
            if (idColumnIndex >= 0) { value.id = cursor.getInt(idColumnIndex); }
            if (emailColumnIndex >= 0) { value.email = cursor.getString(emailColumnIndex); }
            return value;
        }
    };

    /**
     * Each call starts a fresh, empty builder, so nothing is shared between calls.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Chained setters write into one ContentValues. A column that is never set stays absent from
     * the result, which leaves it unchanged in an update, while the AsNull variants store an
     * explicit NULL.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own instance, not a copy, so setters called after build still
         * change the returned values.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * Setting the same column twice keeps the last value, because ContentValues is keyed by
         * column name.
         */
        public ContentValuesBuilder zip(String zip) {
            contentValues.put("zip", zip);
            return this;
        }

        public ContentValuesBuilder zipAsNull() {
            contentValues.putNull("zip");
            return this;
        }

        public ContentValuesBuilder insuranceCardImage(String insuranceCardImage) {
            contentValues.put("image", insuranceCardImage);
            return this;
        }

        public ContentValuesBuilder insuranceCardImageAsNull() {
            contentValues.putNull("image");
            return this;
        }

        public ContentValuesBuilder code(int code) {
            contentValues.put("code", code);
            return this;
        }

        public ContentValuesBuilder codeAsNull() {
            contentValues.putNull("code");
            return this;
        }

        public ContentValuesBuilder city(String city) {
            contentValues.put("city", city);
            return this;
        }

        public ContentValuesBuilder cityAsNull() {
            contentValues.putNull("city");
            return this;
        }

        /**
         * Stores the date as epoch milliseconds via getTime; a null Date throws
         * NullPointerException, so use createdAtAsNull for a missing date.
         */
        public ContentValuesBuilder createdAt(Date createdAt) {
            contentValues.put("created_at", createdAt.getTime());
            return this;
        }

        public ContentValuesBuilder createdAtAsNull() {
            contentValues.putNull("created_at");
            return this;
        }

        public ContentValuesBuilder houseNumber(String houseNumber) {
            contentValues.put("house_number", houseNumber);
            return this;
        }

        public ContentValuesBuilder houseNumberAsNull() {
            contentValues.putNull("house_number");
            return this;
        }

        public ContentValuesBuilder abbreviation(String abbreviation) {
            contentValues.put("abbreviation", abbreviation);
            return this;
        }

        public ContentValuesBuilder abbreviationAsNull() {
            contentValues.putNull("abbreviation");
            return this;
        }

        public ContentValuesBuilder webLink(String webLink) {
            contentValues.put("web_link", webLink);
            return this;
        }

        public ContentValuesBuilder webLinkAsNull() {
            contentValues.putNull("web_link");
            return this;
        }

        /**
         * MAPPER reads this column back as true only when it holds the integer 1.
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

        public ContentValuesBuilder phone(String phone) {
            contentValues.put("phone", phone);
            return this;
        }

        public ContentValuesBuilder phoneAsNull() {
            contentValues.putNull("phone");
            return this;
        }

        public ContentValuesBuilder street(String street) {
            contentValues.put("street", street);
            return this;
        }

        public ContentValuesBuilder streetAsNull() {
            contentValues.putNull("street");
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

        /**
         * Writes the "_id" column, the one MAPPER reads the id from.
         */
        public ContentValuesBuilder id(int id) {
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
