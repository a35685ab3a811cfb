/*
 * Copies a PhoneContact's four string fields to and from a Parcel, reading them back in the same
 * order they were written.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

public class PhoneContactParcelablePlease {

    public static void writeToParcel(PhoneContact object, Parcel dest, int flags) {
        dest.writeString(object.id);
        dest.writeString(object.name);
        dest.writeString(object.email);
        dest.writeString(object.phone);
    }

    public static void readFromParcel(PhoneContact object, Parcel source) {
        object.id = source.readString();
        object.name = source.readString();
        object.email = source.readString();
        object.phone = source.readString();
    }
}
