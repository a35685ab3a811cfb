/*
 * Flattens a Card into a Parcel and rebuilds it field by field in one fixed order. readFromParcel
 * must consume values in exactly the order writeToParcel produced them, because a Parcel carries
 * no field names; adding, removing or reordering a field on one side alone shifts every later
 * read. Nullable dates and lists are preceded by a presence byte, 1 when a value follows and 0
 * when nothing does.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.graphics.Bitmap;
import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CardParcelablePlease {
    public static void writeToParcel(Card model, Parcel dest, int flags) {
        // Presence byte, then epoch milliseconds: a null createdAt writes just the byte 0, while a
        // set one writes 1 followed by the long.
        dest.writeByte((byte) (model.createdAt != null ? 1 : 0));
        if (model.createdAt != null) {
            dest.writeLong(model.createdAt.getTime());
        }
        dest.writeByte((byte) (model.updatedAt != null ? 1 : 0));
        if (model.updatedAt != null) {
            dest.writeLong(model.updatedAt.getTime());
        }
        // Primitive booleans take one byte each, 1 for true and 0 for false, with no presence
        // marker.
        dest.writeByte((byte) (model.deleted ? 1 : 0));
        dest.writeString(model.id);
        dest.writeString(model.email);
        dest.writeString(model.name);
        dest.writeInt(model.nationality);
        dest.writeDouble(model.weight);
        dest.writeInt(model.height);
        dest.writeByte((byte) (model.birthDate != null ? 1 : 0));
        if (model.birthDate != null) {
            dest.writeLong(model.birthDate.getTime());
        }
        dest.writeInt(model.type);
        dest.writeString(model.gender);
        dest.writeString(model.phone);
        dest.writeByte((byte) (model.notifyEmail ? 1 : 0));
        dest.writeByte((byte) (model.notifySms ? 1 : 0));
        dest.writeByte((byte) (model.notifyEnabled ? 1 : 0));
        // Lists get the same presence byte, so the reader can tell a null list from an empty one
        // and restore null rather than an empty list.
        dest.writeByte((byte) (model.visits != null ? 1 : 0));
        if (model.visits != null) {
            dest.writeList(model.visits);
        }
        dest.writeByte((byte) (model.contacts != null ? 1 : 0));
        if (model.contacts != null) {
            dest.writeList(model.contacts);
        }
        dest.writeByte((byte) (model.records != null ? 1 : 0));
        if (model.records != null) {
            dest.writeList(model.records);
        }
        dest.writeByte((byte) (model.treatments != null ? 1 : 0));
        if (model.treatments != null) {
            dest.writeList(model.treatments);
        }
        dest.writeInt(model.insurance);
        dest.writeString(model.insuranceImage);
        dest.writeString(model.bloodGroup);
        dest.writeString(model.photo);
        // writeParcelable records a null value itself, so these objects need no separate presence
        // byte.
        dest.writeParcelable(model.insuranceEntity, flags);
        dest.writeParcelable(model.holdingContact, flags);
        // The condition is inverted in form but gives the same encoding as the other lists: 1 when
        // the list is present, 0 when it is null.
        dest.writeByte((byte) (model.showingNotifications == null ? 0 : 1));
        if (model.showingNotifications != null) {
            dest.writeList(model.showingNotifications);
        }
        dest.writeParcelable(model.placeholder, flags);
        // tempPhoto is written as a Serializable and cast back to File on read.
        dest.writeSerializable(model.tempPhoto);
    }

    /**
     * Expects a Parcel positioned at data written by writeToParcel, and overwrites every field
     * that method writes, setting absent dates and lists back to null.
     */
    public static void readFromParcel(Card model, Parcel in) {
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
        model.id = in.readString();
        model.email = in.readString();
        model.name = in.readString();
        model.nationality = in.readInt();
        model.weight = in.readDouble();
        model.height = in.readInt();
        if (in.readByte() == 1) {
            long tmpBirthDate = in.readLong();
            model.birthDate = new Date(tmpBirthDate);
        } else {
            model.birthDate = null;
        }
        model.type = in.readInt();
        model.gender = in.readString();
        model.phone = in.readString();
        model.notifyEmail = in.readByte() == 1;
        model.notifySms = in.readByte() == 1;
        model.notifyEnabled = in.readByte() == 1;
        if (in.readByte() == 1) {
            // A fresh ArrayList receives the elements, and the element type's class loader lets
            // the Parcel locate those classes while unmarshalling.
            List<cz.alrenex.androidskeleton.domain.model.DoctorVisit> tmpVisits = new ArrayList<cz.alrenex.androidskeleton.domain.model.DoctorVisit>();
            in.readList(tmpVisits, cz.alrenex.androidskeleton.domain.model.DoctorVisit.class.getClassLoader());
            model.visits = tmpVisits;
        } else {
            model.visits = null;
        }
        if (in.readByte() == 1) {
            List<Doctor> tmpContacts = new ArrayList<Doctor>();
            in.readList(tmpContacts, Doctor.class.getClassLoader());
            model.contacts = tmpContacts;
        } else {
            model.contacts = null;
        }
        if (in.readByte() == 1) {
            List<Record> tmpRecords = new ArrayList<Record>();
            in.readList(tmpRecords, Record.class.getClassLoader());
            model.records = tmpRecords;
        } else {
            model.records = null;
        }
        if (in.readByte() == 1) {
            List<cz.alrenex.androidskeleton.domain.model.Treatment> tmpTreatments = new ArrayList<cz.alrenex.androidskeleton.domain.model.Treatment>();
            in.readList(tmpTreatments, cz.alrenex.androidskeleton.domain.model.Treatment.class.getClassLoader());
            model.treatments = tmpTreatments;
        } else {
            model.treatments = null;
        }
        model.insurance = in.readInt();
        model.insuranceImage = in.readString();
        model.bloodGroup = in.readString();
        model.photo = in.readString();
        // Each readParcelable passes the loader of the expected type; placeholder uses Bitmap's
        // loader.
        model.insuranceEntity = in.readParcelable(Insurance.class.getClassLoader());
        model.holdingContact = in.readParcelable(DoctorInCard.class.getClassLoader());
        if (in.readByte() == 1) {
            List<HealthNotification> tmpShowingNotifications = new ArrayList<HealthNotification>();
            in.readList(tmpShowingNotifications, HealthNotification.class.getClassLoader());
            model.showingNotifications = tmpShowingNotifications;
        } else {
            model.showingNotifications = null;
        }
        model.placeholder = in.readParcelable(Bitmap.class.getClassLoader());
        model.tempPhoto = (File) in.readSerializable();
    }
}
