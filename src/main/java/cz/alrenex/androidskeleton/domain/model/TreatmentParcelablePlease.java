/*
 * Flattens a Treatment into an Android Parcel and rebuilds it field by field, in one fixed order
 * that writeToParcel and readFromParcel must share exactly, because a Parcel carries no field
 * names. Nullable dates and the two lists are each preceded by a presence byte of 1 or 0, and the
 * payload follows only when that byte is 1. Strings go through writeString and readString
 * directly. Unlike the cursor mapper, the parcel also carries the dosages and notifications lists.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Date;

public class TreatmentParcelablePlease {

    public static void writeToParcel(Treatment treatment, Parcel dest, int flags) {
        // Pattern for every nullable Date: a null createdAt writes only the byte 0, while a set
        // one writes 1 followed by the long, for example 1 then 1700000000000.
        dest.writeByte((byte) (treatment.createdAt != null ? 1 : 0));
        if (treatment.createdAt != null) {
            dest.writeLong(treatment.createdAt.getTime());
        }
        dest.writeByte((byte) (treatment.updatedAt != null ? 1 : 0));
        if (treatment.updatedAt != null) {
            dest.writeLong(treatment.updatedAt.getTime());
        }
        dest.writeByte((byte) (treatment.deleted ? 1 : 0));
        dest.writeString(treatment.id);
        dest.writeByte((byte) (treatment.dateExpire != null ? 1 : 0));
        if (treatment.dateExpire != null) {
            dest.writeLong(treatment.dateExpire.getTime());
        }
        dest.writeByte((byte) (treatment.dateStart != null ? 1 : 0));
        if (treatment.dateStart != null) {
            dest.writeLong(treatment.dateStart.getTime());
        }
        dest.writeString(treatment.name);
        dest.writeInt(treatment.illnessId);
        dest.writeInt(treatment.notify);
        dest.writeString(treatment.repeatDaysInWeekCount);
        dest.writeByte((byte) (treatment.repeatEveryDay ? 1 : 0));
        dest.writeInt(treatment.repeatEveryXDay);
        dest.writeInt(treatment.treatmentType);
        dest.writeInt(treatment.foodType);
        dest.writeInt(treatment.type);
        dest.writeString(treatment.card);
        // Parcel.writeList writes each element by its runtime type, so every element must be a
        // type Parcel can write, such as a Parcelable.
        dest.writeByte((byte) (treatment.dosages != null ? 1 : 0));
        if (treatment.dosages != null) {
            dest.writeList(treatment.dosages);
        }
        dest.writeByte((byte) (treatment.notifications == null ? 0 : 1));
        if (treatment.notifications != null) {
            dest.writeList(treatment.notifications);
        }
        // cause comes last, after both lists, so a reader that misreads a list's presence byte
        // misreads everything from here on.
        dest.writeString(treatment.cause);
    }

    /**
     * Reads in the same order writeToParcel wrote; adding a field means inserting it at the same
     * position in both methods.
     */
    public static void readFromParcel(Treatment treatment, Parcel source) {
        treatment.createdAt = source.readByte() == 1 ? new Date(source.readLong()) : null;
        treatment.updatedAt = source.readByte() == 1 ? new Date(source.readLong()) : null;
        treatment.deleted = source.readByte() == 1;
        treatment.id = source.readString();
        treatment.dateExpire = source.readByte() == 1 ? new Date(source.readLong()) : null;
        treatment.dateStart = source.readByte() == 1 ? new Date(source.readLong()) : null;
        treatment.name = source.readString();
        treatment.illnessId = source.readInt();
        treatment.notify = source.readInt();
        treatment.repeatDaysInWeekCount = source.readString();
        treatment.repeatEveryDay = source.readByte() == 1;
        treatment.repeatEveryXDay = source.readInt();
        treatment.treatmentType = source.readInt();
        treatment.foodType = source.readInt();
        treatment.type = source.readInt();
        treatment.card = source.readString();
        if (source.readByte() == 1) {
          ArrayList<Dosage> temp = new ArrayList<Dosage>();
          // Dosage's class loader lets readList recreate the elements; the result is always a new
          // ArrayList, whatever List type was written.
          source.readList(temp, Dosage.class.getClassLoader());
          treatment.dosages = temp;
        } else {
          treatment.dosages = null;
        }
        if (source.readByte() == 1) {
          ArrayList<HealthNotification> temp = new ArrayList<HealthNotification>();
          source.readList(temp, HealthNotification.class.getClassLoader());
          treatment.notifications = temp;
        } else {
          treatment.notifications = null;
        }
        treatment.cause = source.readString();
    }
}
