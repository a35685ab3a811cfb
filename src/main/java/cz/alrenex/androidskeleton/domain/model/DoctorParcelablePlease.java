/*
 * Writes a Doctor into an Android Parcel and reads it back in one fixed field order.
 * readFromParcel must follow that order exactly, because a Parcel holds no field names and one
 * mismatch shifts every later read. Nullable Dates and lists are each preceded by a marker byte: 1
 * when a value follows, 0 when nothing does. Strings and the Serializable are written directly,
 * since Parcel encodes their null itself.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class DoctorParcelablePlease {
    public static void writeToParcel(Doctor object, Parcel dest, int flags) {
        // A null createdAt writes only the byte 0; a set one writes 1 followed by its epoch
        // milliseconds.
        dest.writeByte((byte) (object.createdAt != null ? 1 : 0));
        if (object.createdAt != null) {
            dest.writeLong(object.createdAt.getTime());
        }
        dest.writeByte((byte) (object.updatedAt != null ? 1 : 0));
        if (object.updatedAt != null) {
            dest.writeLong(object.updatedAt.getTime());
        }
        // deleted is a primitive boolean, so one byte holds it and no null marker is needed.
        dest.writeByte((byte) (object.deleted ? 1 : 0));
        dest.writeString(object.id);
        dest.writeString(object.name);
        dest.writeString(object.specialization);
        dest.writeString(object.phone);
        dest.writeString(object.email);
        dest.writeString(object.openingHoursImage);
        dest.writeByte((byte) (object.cards == null ? 0 : 1));
        if (object.cards != null) {
            // writeList records each element's type, so every element must be a value Parcel can
            // write.
            dest.writeList(object.cards);
        }
        dest.writeSerializable(object.tempWorkingTime);
        dest.writeByte((byte) (object.doctorInCards == null ? 0 : 1));
        if (object.doctorInCards != null) {
            dest.writeList(object.doctorInCards);
        }
    }

    public static void readFromParcel(Doctor object, Parcel in) {
        // The marker byte decides whether a long follows. With 0, no long is consumed and the
        // field becomes null.
        object.createdAt = in.readByte() == 1 ? new Date(in.readLong()) : null;
        object.updatedAt = in.readByte() == 1 ? new Date(in.readLong()) : null;
        object.deleted = in.readByte() == 1;
        object.id = in.readString();
        object.name = in.readString();
        object.specialization = in.readString();
        object.phone = in.readString();
        object.email = in.readString();
        object.openingHoursImage = in.readString();
        if (in.readByte() == 1) {
            ArrayList<Card> cards = new ArrayList<>();
            // Card's class loader lets Parcelable elements be recreated. The list always comes
            // back as an ArrayList, whatever List type was written.
            in.readList(cards, Card.class.getClassLoader());
            object.cards = cards;
        } else {
            object.cards = null;
        }
        // The cast throws ClassCastException if the stored Serializable is not a File; a written
        // null reads back as null.
        object.tempWorkingTime = (File) in.readSerializable();
        if (in.readByte() == 1) {
            ArrayList<DoctorInCard> doctorInCards = new ArrayList<>();
            in.readList(doctorInCards, DoctorInCard.class.getClassLoader());
            object.doctorInCards = doctorInCards;
        } else {
            object.doctorInCards = null;
        }
    }
}
