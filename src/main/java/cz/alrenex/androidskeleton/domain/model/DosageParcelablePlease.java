/*
 * Flattens a Dosage into a Parcel and restores it, in one fixed field order both methods must
 * share. Each nullable date is preceded by a presence byte, 1 or 0, and its epoch milliseconds
 * follow only when the byte is 1, so a null createdAt writes one byte and no long.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.Date;

public class DosageParcelablePlease {

    public static void writeToParcel(Dosage object, Parcel dest, int flags) {
        dest.writeByte((byte) (object.createdAt != null ? 1 : 0));
        if (object.createdAt != null) {
            dest.writeLong(object.createdAt.getTime());
        }
        dest.writeByte((byte) (object.updatedAt != null ? 1 : 0));
        if (object.updatedAt != null) {
            dest.writeLong(object.updatedAt.getTime());
        }
        dest.writeByte((byte) (object.deleted ? 1 : 0));
        dest.writeString(object.time);
        dest.writeString(object.amount);
        dest.writeInt(object.day);
        dest.writeString(object.treatment);
        dest.writeInt(object.timeInMinutes);
    }

    public static void readFromParcel(Dosage object, Parcel source) {
        // The presence byte decides whether a long follows; skipping it would shift every later
        // field.
        boolean hasCreatedAt = source.readByte() == 1;
        if (hasCreatedAt) {
            object.createdAt = new Date(source.readLong());
        } else {
            object.createdAt = null;
        }
        boolean hasUpdatedAt = source.readByte() == 1;
        if (hasUpdatedAt) {
            object.updatedAt = new Date(source.readLong());
        } else {
            object.updatedAt = null;
        }
        object.deleted = source.readByte() == 1;
        object.time = source.readString();
        object.amount = source.readString();
        object.day = source.readInt();
        object.treatment = source.readString();
        object.timeInMinutes = source.readInt();
    }

}
