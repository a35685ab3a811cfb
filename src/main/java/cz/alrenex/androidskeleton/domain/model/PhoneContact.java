/*
 * Moves a picked contact between screens as a Parcelable, with all four fields written and read by
 * PhoneContactParcelablePlease. The setters let the code that reads the address book fill a
 * contact one field at a time. The id is kept as a String.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact picked from the phone's address book (ContactsContract).
 */
public class PhoneContact implements Parcelable {

    public static final String TAG = PhoneContact.class.getName();

    String id;
    String name;
    String email;
    String phone;

    public PhoneContact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PhoneContactParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<PhoneContact> CREATOR = new Creator<PhoneContact>() {
        public PhoneContact createFromParcel(Parcel source) {
            // PhoneContactParcelablePlease must read the fields in the order it wrote them, so a
            // field added here has to be added to both of its methods.
            PhoneContact target = new PhoneContact();
            PhoneContactParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public PhoneContact[] newArray(int size) {
            return new PhoneContact[size];
        }
    };

    @Override
    public String toString() {
        // Null fields print as the text null, as string concatenation does.
        return "PhoneContact{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
