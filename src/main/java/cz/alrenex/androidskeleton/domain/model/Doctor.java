/*
 * Models a doctor that is stored as a row, passed between Android components as a Parcelable, and
 * carries in-memory links to cards. contentValues writes only the id, name, specialization, phone,
 * email and opening-hours image, plus the DbEntity timestamps and flag. cards, doctorInCards and
 * tempWorkingTime never reach the row. The opening-hours image is reached through getWorkingTime
 * and setWorkingTime, which read and write openingHoursImage.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.List;

/**
 * A doctor of the family; the cards are the members the doctor is linked to through
 * DoctorInCard rows. workingTime is the image of the opening hours (column "image").
 */
public class Doctor extends DbEntity implements Parcelable {

    public static final String TAG = Doctor.class.getName();

    public static final String COL_ID = "_id";
    public static final String COL_NAME = "name";
    public static final String COL_SPECIALIZATION = "specialization";
    public static final String COL_PHONE = "phone";
    public static final String COL_EMAIL = "email";
    public static final String COL_IMAGE = "image";

    String id;
    String name;
    String specialization;
    String phone;
    String email;
    String openingHoursImage;
    List<Card> cards;
    /**
     * A picked opening-hours image not yet uploaded.
     */
    File tempWorkingTime;
    List<DoctorInCard> doctorInCards;

    public Doctor() {
    }

    @Override
    public ContentValues contentValues() {
        // Each builder call takes the field of the same role; openingHoursImage is the value that
        // getWorkingTime returns.
        return DoctorMapper.contentValues()
                .id(id)
                .name(name)
                .specialization(specialization)
                .phone(phone)
                .email(email)
                .openingHoursImage(openingHoursImage)
                .createdAt(createdAt)
                .updatedAt(updatedAt)
                .deleted(deleted)
                .build();
    }

    @Override
    public String toString() {
        // Returns the name alone, or null when it is unset.
        return name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // DoctorParcelablePlease writes the fields one by one; CREATOR's readFromParcel must read
        // them back in the same order.
        DoctorParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        public Doctor createFromParcel(Parcel source) {
            // The no-argument constructor first sets createdAt and updatedAt to the current time;
            // readFromParcel then overwrites whatever fields it restores.
            Doctor target = new Doctor();
            DoctorParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Doctor[] newArray(int size) {
            return new Doctor[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecialization() {
        return specialization;
    }

    public void setSpecialization(String specialization) {
        this.specialization = specialization;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * There is no separate working-time field; these accessors use openingHoursImage.
     */
    public String getWorkingTime() {
        return openingHoursImage;
    }

    public void setWorkingTime(String workingTime) {
        this.openingHoursImage = workingTime;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    /**
     * The file exists only on the object; contentValues never writes it.
     */
    public File getTempWorkingTime() {
        return tempWorkingTime;
    }

    public void setTempWorkingTime(File tempWorkingTime) {
        this.tempWorkingTime = tempWorkingTime;
    }

    public List<DoctorInCard> getDoctorInCards() {
        return doctorInCards;
    }

    public void setDoctorInCards(List<DoctorInCard> doctorInCards) {
        this.doctorInCards = doctorInCards;
    }
}
