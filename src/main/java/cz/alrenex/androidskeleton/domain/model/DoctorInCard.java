/*
 * Model of a contact attached to a card, stored in SQLite through DoctorInCardMapper and passed
 * between Android components as a Parcelable through DoctorInCardParcelablePlease. The contact
 * value lives in the "doctor" column and is exposed as getDoctor/setDoctor, while key, cardId and
 * deleted carry Firebase's @Exclude annotation.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;

public class DoctorInCard extends DbEntity implements Parcelable {

    public static final String TAG = DoctorInCard.class.getName();

    public static final String COL_DOCTOR = "doctor";
    public static final String COL_KEY = "key";
    public static final String COL_CARD = "card";




    /**
     * Its database column is "doctor", not "contact", and its accessors are named getDoctor and
     * setDoctor.
     */
    public String contact;

    @Exclude
    String key;

    @Exclude
    String cardId;

    /**
     * Package-private, like key and cardId, so the mapper and parcel helper in this package can
     * read and write it directly.
     */
    @Exclude
    boolean deleted;

    /**
     * Used by CREATOR and by MAPPER, which fill the fields afterwards; until then everything is
     * null or false.
     */
    public DoctorInCard (){

    }

    public DoctorInCard(String contact, String cardId, String key) {
        this.contact = contact;
        this.cardId = cardId;
        this.key = key;
        deleted = false;
    }

    /**
     * Leaves key and cardId null and deleted false.
     */
    public DoctorInCard(String contact) {
        this.contact = contact;
    }

    /**
     * The inherited createdAt and updatedAt must be non-null here, because the builder calls
     * getTime() on both.
     */
    @Override
    public ContentValues contentValues() {
        return DoctorInCardMapper.contentValues()
                .cardId(cardId)
                .contact(contact)
                .key(key)
                .createdAt(createdAt)
                .updatedAt(updatedAt)
                .deleted(deleted)
                .build();
    }

    @Override
    public String toString() {
        return "DoctorInCard{" +
                "key='" + key + '\'' +
                ", doctor='" + contact + '\'' +
                ", cardId='" + cardId + '\'' +
                ", deleted=" + deleted +
                '}';
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DoctorInCardParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Builds an empty instance and lets readFromParcel fill it, so the field order is defined only
     * by the helper class.
     */
    public static final Creator<DoctorInCard> CREATOR = new Creator<DoctorInCard>() {
        public DoctorInCard createFromParcel(Parcel source) {
            DoctorInCard target = new DoctorInCard();
            DoctorInCardParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public DoctorInCard[] newArray(int size) {
            return new DoctorInCard[size];
        }
    };

    public String getDoctor() {
        return contact;
    }

    public void setDoctor(String doctor) {
        this.contact = doctor;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
