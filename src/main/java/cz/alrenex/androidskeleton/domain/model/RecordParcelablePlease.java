/*
 * Copies every Record field into and out of an Android Parcel by hand. writeToParcel and
 * readFromParcel walk the fields in the same fixed order. readFromParcel fills an existing Record
 * rather than creating one. The two methods must change together, because a field added, removed
 * or reordered in one but not the other shifts every later read.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.Date;

public class RecordParcelablePlease {

    public static void writeToParcel(Record instance, Parcel dest, int flags) {
        // Each nullable Date is written as a presence byte, followed by its milliseconds only when
        // present; a null createdAt writes just a 0 byte, and reading that 0 skips readLong.
        dest.writeByte((byte) (instance.createdAt != null ? 1 : 0));
        if (instance.createdAt != null) dest.writeLong(instance.createdAt.getTime());
        dest.writeByte((byte) (instance.updatedAt != null ? 1 : 0));
        if (instance.updatedAt != null) dest.writeLong(instance.updatedAt.getTime());
        dest.writeByte((byte) (instance.deleted ? 1 : 0));
        // writeString accepts null and readString returns it, so string fields need no presence
        // byte.
        dest.writeString(instance.id);
        dest.writeString(instance.name);
        dest.writeString(instance.subname);
        dest.writeByte((byte) (instance.date != null ? 1 : 0));
        if (instance.date != null) dest.writeLong(instance.date.getTime());
        dest.writeByte((byte) (instance.secondDate != null ? 1 : 0));
        if (instance.secondDate != null) dest.writeLong(instance.secondDate.getTime());
        dest.writeInt(instance.type);
        dest.writeString(instance.card);
        dest.writeString(instance.normalizedName);
        dest.writeString(instance.reference);
        dest.writeByte((byte) (instance.notificationDate != null ? 1 : 0));
        if (instance.notificationDate != null)
            dest.writeLong(instance.notificationDate.getTime());
    }

    public static void readFromParcel(Record instance, Parcel source) {
        // Reads must mirror writeToParcel exactly in order and width, or every later field is read
        // from the wrong bytes.
        instance.createdAt = source.readByte() == 1 ? new Date(source.readLong()) : null;
        instance.updatedAt = source.readByte() == 1 ? new Date(source.readLong()) : null;
        instance.deleted = source.readByte() == 1;
        instance.id = source.readString();
        instance.name = source.readString();
        instance.subname = source.readString();
        instance.date = source.readByte() == 1 ? new Date(source.readLong()) : null;
        instance.secondDate = source.readByte() == 1 ? new Date(source.readLong()) : null;
        instance.type = source.readInt();
        instance.card = source.readString();
        instance.normalizedName = source.readString();
        instance.reference = source.readString();
        instance.notificationDate = source.readByte() == 1 ? new Date(source.readLong()) : null;
    }

}
