/*
 * Models one preventive inspection, written as a row of the inspection table by contentValues and
 * passed between components as a Parcelable. Ages are whole years, and the DAO's filter treats
 * both bounds as inclusive. A null gender means the inspection applies to everyone. normalizedName
 * is the searchable form of name and must be set separately, since setName does not derive it.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A preventive inspection recommended for an age range (fromAge..toAge, in years) and a gender;
 * duration tells how often it is due.
 */
public class Inspection extends DbEntity implements Parcelable {

    public static final String TAG = Inspection.class.getName();

    public static final String COL_NAME = "name";
    public static final String COL_NORMALIZED_NAME = "normalized_name";
    public static final String COL_FROM_AGE = "from_age";
    public static final String COL_TO_AGE = "to_age";
    public static final String COL_GENDER = "gender";
    public static final String COL_DURATION = "duration";

    /**
     * Both ages default to 0, so an Inspection whose ages were never set matches only age 0.
     */
    int fromAge;
    int toAge;
    String name;
    String duration;
    String gender;
    String normalizedName;

    public Inspection() {
    }

    @Override
    public ContentValues contentValues() {
        // No id column is written, so rows are told apart only by SQLite's rowid.
        InspectionMapper.ContentValuesBuilder builder = InspectionMapper.contentValues()
                .name(name)
                .normalizedName(normalizedName)
                .fromAge(fromAge)
                .toAge(toAge)
                .gender(gender)
                .duration(duration)
                .deleted(deleted);
        // A cleared date goes through its AsNull setter, so the builder is never handed a null
        // Date. A fresh Inspection has both dates set at construction.
        if (createdAt != null) {
            builder.createdAt(createdAt);
        } else {
            builder.createdAtAsNull();
        }
        if (updatedAt != null) {
            builder.updatedAt(updatedAt);
        } else {
            builder.updatedAtAsNull();
        }
        return builder.build();
    }

    @Override
    public String toString() {
        // Returns only the name, or null when it is unset.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to InspectionParcelablePlease; CREATOR's readFromParcel must mirror it field
        // for field.
        InspectionParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Inspection> CREATOR = new Creator<Inspection>() {
        public Inspection createFromParcel(Parcel source) {
            Inspection target = new Inspection();
            InspectionParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Inspection[] newArray(int size) {
            return new Inspection[size];
        }
    };

    public int getFromAge() {
        return fromAge;
    }

    public void setFromAge(int fromAge) {
        this.fromAge = fromAge;
    }

    public int getToAge() {
        return toAge;
    }

    public void setToAge(int toAge) {
        this.toAge = toAge;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public void setNormalizedName(String normalizedName) {
        this.normalizedName = normalizedName;
    }
}
