/*
 * Copies an Insurance into a Parcel and back. A Parcel carries no field names, so readFromParcel
 * must read the fields in exactly the order writeToParcel writes them, and a new field has to go
 * at the same position in both methods. Each nullable date is preceded by a presence byte.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.Date;

public class InsuranceParcelablePlease {

    public static void writeToParcel(Insurance object, Parcel dest, int flags) {
        // A byte of 1 means a long of epoch milliseconds follows; 0 means no long is written and
        // the date reads back as null.
        dest.writeByte((byte) ((object.createdAt != null) ? 1 : 0));
        if (object.createdAt != null) dest.writeLong(object.createdAt.getTime());
        dest.writeByte((byte) ((object.updatedAt != null) ? 1 : 0));
        if (object.updatedAt != null) dest.writeLong(object.updatedAt.getTime());
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (object.deleted ? 1 : 0));
        dest.writeInt(object.id);
        dest.writeString(object.name);
        dest.writeString(object.abbreviation);
        dest.writeString(object.city);
        dest.writeInt(object.code);
        dest.writeString(object.email);
        dest.writeString(object.houseNumber);
        dest.writeString(object.insuranceCardImage);
        dest.writeString(object.phone);
        dest.writeString(object.street);
        dest.writeString(object.webLink);
        dest.writeString(object.zip);
        dest.writeString(object.cardId);
    }

    public static void readFromParcel(Insurance object, Parcel source) {
        // Reads the presence byte first and the long only when that byte is 1, mirroring the
        // writer. For example, bytes 0 then 1 give a null createdAt and an updatedAt taken from
        // the next long.
        object.createdAt = (source.readByte() == 1) ? new Date(source.readLong()) : null;
        object.updatedAt = (source.readByte() == 1) ? new Date(source.readLong()) : null;
        object.deleted = source.readByte() == 1;
        object.id = source.readInt();
        object.name = source.readString();
        object.abbreviation = source.readString();
        object.city = source.readString();
        object.code = source.readInt();
        object.email = source.readString();
        object.houseNumber = source.readString();
        object.insuranceCardImage = source.readString();
        object.phone = source.readString();
        object.street = source.readString();
        object.webLink = source.readString();
        object.zip = source.readString();
        object.cardId = source.readString();
    }
}
