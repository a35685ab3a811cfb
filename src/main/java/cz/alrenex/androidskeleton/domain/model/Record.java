/*
 * Models a record entry that is stored as a SQLite row, mapped to and from Firebase, and passed
 * between Android components as a Parcelable. contentValues builds the row through RecordMapper,
 * and parceling delegates to RecordParcelablePlease. The HistoryItem methods expose the name,
 * subname and date. Fields and getters marked @Exclude are left out of Firebase serialization.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import cz.alrenex.androidskeleton.utils.DateUtils2;

import java.util.Date;

/**
 * Lets Firebase deserialize snapshots that carry properties with no matching field or setter here
 * by ignoring them.
 */
@IgnoreExtraProperties
public class Record extends DbEntity implements Parcelable, HistoryItem {

    public static final String TAG = Record.class.getName();

    /**
     * Recreates a Record by handing an empty instance to RecordParcelablePlease, which fills it
     * from the parcel.
     */
    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel source) {
            Record target = new Record();
            RecordParcelablePlease.readFromParcel(target, source);
            return target;
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };

    /**
     * Column names of the record row.
     */
    public static final String COL_ID = "id";
    public static final String COL_NAME = "name";
    public static final String COL_SUBNAME = "subname";
    public static final String COL_NORMALIZED_NAME = "normalized_name";
    public static final String COL_REFERENCE = "reference";

    public static final String COL_DATE = "date";
    public static final String COL_SECOND_DATE = "second_date";
    public static final String COL_NOTIFICATION_DATE = "notification_date";
    public static final String COL_TYPE = "type";

    public static final String COL_CARD = "card";

    /**
     * Titles of the record sections (by record type: 2 inspections, 3 allergy, 4 vaccines,
     * 5 birth defects, 6 diseases, 7 operations, 8 past diseases, 9 others, 10 menstruation),
     * shown on the record editor.
     */
    public static final String COLUMN_INSPECTION = "Inspections";
    public static final String COLUMN_ALLERGY = "Allergy";
    public static final String COLUMN_VACCINES = "Vaccines";
    public static final String COLUMN_BIRTH_DEFECTS = "Birth defects";
    public static final String COLUMN_DISEASES = "Diseases";
    public static final String COLUMN_OPERATIONS = "Operations";
    public static final String COLUMN_PAST_DISEASES = "Past diseases";
    public static final String COLUMN_OTHERS = "Others";
    public static final String COLUMN_MENSTRUATION = "Menstruation";

    // region Members
    @Exclude
    String id;

    /**
     * Name is written to Firebase and also feeds the normalized_name column in contentValues.
     */
    String name;

    String subname;

    /**
     * Like id and card, this field is excluded from Firebase serialization and deserialization.
     */
    @Exclude
    String normalizedName;

    String reference;

    Date date;

    Date secondDate;

    Date notificationDate;

    int type;

    @Exclude
    String card;
    // endregion

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is parceled, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // RecordParcelablePlease defines the write order, and its readFromParcel must match it.
        RecordParcelablePlease.writeToParcel(this, dest, flags);
    }

    // region ContentValuesMaker
    @Override
    public ContentValues contentValues() {
        // normalizedName is recomputed from name through DateUtils2.normalize on every call, so
        // the field's own value never reaches the row. createdAt, deleted and updatedAt are
        // inherited from DbEntity.
        RecordMapper.ContentValuesBuilder valuesBuilder = RecordMapper.contentValues()
                .id(id)
                .name(name)
                .subname(subname)
                .normalizedName(DateUtils2.normalize(name))
                .reference(reference)
                .createdAt(createdAt)
                .deleted(deleted)
                .updatedAt(updatedAt);

        // A null date is written as an explicit NULL rather than left out, so an update clears a
        // previously stored date instead of keeping it.
        if (date != null) valuesBuilder.date(date);
        else valuesBuilder.dateAsNull();

        if (secondDate != null) valuesBuilder.secondDate(secondDate);
        else valuesBuilder.secondDateAsNull();

        if (notificationDate != null) valuesBuilder.notificationDate(notificationDate);
        else valuesBuilder.notificationDateAsNull();

        valuesBuilder.type(type);
        valuesBuilder.card(card);
        return valuesBuilder.build();
    }
    // endregion

    @Override
    public String toString() {
        // Returns the name, which is null until one is set.
        return name;
    }

    // region History Interface
    @Exclude
    @Override
    public Date getHistoryDate() {
        // The history date is the record's main date, not secondDate or notificationDate.
        return date;
    }

    @Exclude
    @Override
    public String getSubName() {
        return subname;
    }

    @Exclude
    @Override
    public String getAltLabel() {
        // A record has no alternative label, so this always returns null.
        return null;
    }

    @Exclude
    @Override
    public String getHistoryName() {
        return name;
    }
    // endregion

    // region Getters & Setters
    public String getName() {
        return name;
    }

    /**
     * Changing name does not update normalizedName, but contentValues derives that column from
     * name anyway.
     */
    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }

    public Date getSecondDate() {
        return secondDate;
    }

    public void setSecondDate(Date secondDate) {
        this.secondDate = secondDate;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public void setNormalizedName(String normalizedName) {
        // Only the in-memory field changes; contentValues ignores this value and recomputes the
        // column from name.
        this.normalizedName = normalizedName;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Date getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(Date notificationDate) {
        this.notificationDate = notificationDate;
    }
    //endregion
}
