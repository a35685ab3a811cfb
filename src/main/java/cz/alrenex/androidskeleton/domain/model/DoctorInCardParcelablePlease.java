/*
 * Writes a DoctorInCard to a Parcel and reads it back in identical order, with a presence byte
 * before each nullable date. The deleted flag is written twice, at the start and at the end; the
 * reader consumes both bytes and keeps the second, so both sides must change together.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.Date;

public class DoctorInCardParcelablePlease {
    public static void writeToParcel(DoctorInCard model, Parcel dest, int flags) {
        // Writes byte 1 followed by epoch milliseconds when the date is set, and the byte 0 alone
        // when it is null.
        dest.writeByte(model.createdAt != null ? (byte) 1 : 0);
        if (model.createdAt != null) dest.writeLong(model.createdAt.getTime());
        dest.writeByte(model.updatedAt != null ? (byte) 1 : 0);
        if (model.updatedAt != null) dest.writeLong(model.updatedAt.getTime());
        dest.writeByte(model.deleted ? (byte) 1 : 0);
        dest.writeString(model.key);
        dest.writeString(model.contact);
        dest.writeString(model.cardId);
        dest.writeByte(model.deleted ? (byte) 1 : 0);
    }

    public static void readFromParcel(DoctorInCard model, Parcel in) {
        if (in.readByte() == 1) {
            long tmpCreatedAt = in.readLong();
            model.createdAt = new Date(tmpCreatedAt);
        } else {
            model.createdAt = null;
        }
        if (in.readByte() == 1) {
            long tmpUpdatedAt = in.readLong();
            model.updatedAt = new Date(tmpUpdatedAt);
        } else {
            model.updatedAt = null;
        }
        model.deleted = in.readByte() == 1;
        model.key = in.readString();
        model.contact = in.readString();
        model.cardId = in.readString();
        model.deleted = in.readByte() == 1;
    }
}
