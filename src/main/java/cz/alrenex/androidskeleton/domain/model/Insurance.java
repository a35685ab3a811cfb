/*
 * Models a health insurer, with its identity, address, contact details and card image. It is
 * written as a row of the insurance table and passed between components as a Parcelable.
 * contentValues writes every field except cardId, including id, which is the table's _id primary
 * key, so inserting an insurer with a stored id replaces that row.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A health insurer as the defaults of the REST backend list it and the "insurance" table keeps
 * it. cardId is the card the insurer is shown for; it is not stored in the row.
 */
public class Insurance extends DbEntity implements Parcelable {

    public static final String TAG = Insurance.class.getName();

    /**
     * id defaults to 0. InsuranceDao.getItem emits a new Insurance when nothing matches, so
     * callers see id 0 in that case.
     */
    int id;
    String name;
    String abbreviation;
    String street;
    String houseNumber;
    String zip;
    String city;
    /**
     * An int, so any leading zeros of a code are not kept.
     */
    int code;
    String phone;
    String email;
    String webLink;
    String insuranceCardImage;
    String cardId;

    public Insurance() {
    }

    @Override
    public ContentValues contentValues() {
        InsuranceMapper.ContentValuesBuilder builder = InsuranceMapper.contentValues()
                .id(id)
                .name(name)
                .abbreviation(abbreviation)
                .street(street)
                .houseNumber(houseNumber)
                .zip(zip)
                .city(city)
                .code(code)
                .phone(phone)
                .email(email)
                .webLink(webLink)
                .insuranceCardImage(insuranceCardImage)
                .deleted(deleted);
        // A null date goes through its AsNull setter, so the builder never gets a null Date. New
        // instances have both dates set at construction.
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
        // Returns the name only, or null when it is unset.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // InsuranceParcelablePlease writes the fields; CREATOR's readFromParcel must read them
        // back in the same order.
        InsuranceParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<Insurance> CREATOR = new Creator<Insurance>() {
        public Insurance createFromParcel(Parcel source) {
            Insurance target = new Insurance();
            InsuranceParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getInsuranceCardImage() {
        return insuranceCardImage;
    }

    public void setInsuranceCardImage(String insuranceCardImage) {
        this.insuranceCardImage = insuranceCardImage;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Setting cardId never changes the row that contentValues builds.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
