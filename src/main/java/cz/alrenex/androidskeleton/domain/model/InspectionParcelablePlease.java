/*
 * Writes an Inspection to a Parcel and reads it back, keeping one field order in both methods.
 * Dates are preceded by a presence byte and are stored as epoch milliseconds, and the deleted flag
 * is one byte.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.Date;

public class InspectionParcelablePlease {

	/**
	 * The order is createdAt, updatedAt, deleted, fromAge, toAge, then four strings;
	 * readFromParcel must follow it exactly.
	 */
	public static void writeToParcel(Inspection object, Parcel dest, int flags) {
		dest.writeByte((byte) (object.createdAt != null ? 1 : 0));
		if (object.createdAt != null) dest.writeLong(object.createdAt.getTime());
		dest.writeByte((byte) (object.updatedAt != null ? 1 : 0));
		if (object.updatedAt != null) dest.writeLong(object.updatedAt.getTime());
		dest.writeByte((byte) (object.deleted ? 1 : 0));
		dest.writeInt(object.fromAge);
		dest.writeInt(object.toAge);
		dest.writeString(object.name);
		dest.writeString(object.duration);
		dest.writeString(object.gender);
		dest.writeString(object.normalizedName);
	}

	public static void readFromParcel(Inspection object, Parcel in) {
		boolean hasCreatedAt = in.readByte() == 1;
		if (hasCreatedAt) {
			object.createdAt = new Date(in.readLong());
		} else {
			object.createdAt = null;
		}
		boolean hasUpdatedAt = in.readByte() == 1;
		if (hasUpdatedAt) {
			object.updatedAt = new Date(in.readLong());
		} else {
			object.updatedAt = null;
		}
		object.deleted = in.readByte() == 1;
		// fromAge is read before toAge; swapping these two lines would silently exchange the
		// values, since both are ints.
		object.fromAge = in.readInt();
		object.toAge = in.readInt();
		object.name = in.readString();
		object.duration = in.readString();
		object.gender = in.readString();
		object.normalizedName = in.readString();
	}
}
