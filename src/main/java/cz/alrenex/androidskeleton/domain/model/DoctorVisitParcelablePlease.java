/*
 * Writes a DoctorVisit into a Parcel and reads it back in one fixed field order. readFromParcel
 * must match that order exactly, because a Parcel carries no field names and one misstep shifts
 * every later value. Each nullable Date and the notifications list is preceded by a marker byte: 1
 * when data follows, 0 when none does. Strings are written directly, since Parcel encodes their
 * null itself. notificationIndex, an int, goes last with no marker.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Date;

public class DoctorVisitParcelablePlease {
    public static void writeToParcel(DoctorVisit object, Parcel dest, int flags) {
        dest.writeByte((byte) (object.createdAt != null ? 1 : 0));
        if (object.createdAt != null) {
            dest.writeLong(object.createdAt.getTime());
        }
        dest.writeByte((byte) (object.updatedAt != null ? 1 : 0));
        if (object.updatedAt != null) {
            dest.writeLong(object.updatedAt.getTime());
        }
        dest.writeByte((byte) (object.deleted ? 1 : 0));
        dest.writeString(object.getId());
        // Example: a null date writes only the byte 0, while a date of 1000 ms writes 1 and then
        // the long 1000. The reader turns these back into null or new Date(1000).
        dest.writeByte((byte) (object.getDate() != null ? 1 : 0));
        if (object.getDate() != null) {
            dest.writeLong(object.getDate().getTime());
        }
        dest.writeString(object.getName());
        dest.writeString(object.getLabel());
        dest.writeByte((byte) (object.getNotifyAt() != null ? 1 : 0));
        if (object.getNotifyAt() != null) {
            dest.writeLong(object.getNotifyAt().getTime());
        }
        dest.writeString(object.getOpeningHoursImage());
        dest.writeString(object.getContactId());
        dest.writeString(object.getCardId());
        dest.writeByte((byte) (object.notifications == null ? 0 : 1));
        if (object.notifications != null) {
            // writeList records each element's type, so every notification must be a value that
            // Parcel can write.
            dest.writeList(object.notifications);
        }
        dest.writeInt(object.getNotificationIndex());
    }

    public static void readFromParcel(DoctorVisit object, Parcel in) {
        // Reads in exactly the write order: the two optional DbEntity dates, the deleted byte,
        // then the id.
        object.createdAt = in.readByte() == 1 ? new Date(in.readLong()) : null;
        object.updatedAt = in.readByte() == 1 ? new Date(in.readLong()) : null;
        object.deleted = in.readByte() == 1;
        object.setId(in.readString());
        object.setDate(in.readByte() == 1 ? new Date(in.readLong()) : null);
        object.setName(in.readString());
        object.setLabel(in.readString());
        object.setNotifyAt(in.readByte() == 1 ? new Date(in.readLong()) : null);
        object.setOpeningHoursImage(in.readString());
        object.setContactId(in.readString());
        object.setCardId(in.readString());
        if (in.readByte() == 1) {
            ArrayList<HealthNotification> notifications = new ArrayList<>();
            // HealthNotification's class loader lets Parcelable elements be recreated. The list
            // comes back as an ArrayList, whatever List type was written.
            in.readList(notifications, HealthNotification.class.getClassLoader());
            object.notifications = notifications;
        } else {
            object.notifications = null;
        }

        // notificationIndex was the last field written, so it is also the last one read.
        object.setNotificationIndex(in.readInt());
    }
}
