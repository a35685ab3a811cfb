/*
 * Writes a HealthType to a Parcel and reads it back in the identical field order. Dates carry a
 * presence byte, and the icon is prefixed by its length, with -1 marking null so that an empty
 * array (length 0) stays distinct from no icon.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.Date;

public class HealthTypeParcelablePlease {

	public static void writeToParcel(HealthType object, Parcel dest, int flags) {
		dest.writeByte((byte) (object.createdAt != null ? 1 : 0));
		if (object.createdAt != null) dest.writeLong(object.createdAt.getTime());
		dest.writeByte((byte) (object.updatedAt != null ? 1 : 0));
		if (object.updatedAt != null) dest.writeLong(object.updatedAt.getTime());
		dest.writeByte((byte) (object.deleted ? 1 : 0));
		dest.writeString(object.text);
		dest.writeInt(object.icon != null ? object.icon.length : -1);
		if (object.icon != null) dest.writeByteArray(object.icon);
		dest.writeInt(object.type);
	}

	public static void readFromParcel(HealthType object, Parcel in) {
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
		object.text = in.readString();
		int iconLength = in.readInt();
		if (iconLength < 0) {
			object.icon = null;
		} else {
			// writeByteArray records its own length as well, and readByteArray requires this
			// pre-sized array to match it.
			object.icon = new byte[iconLength];
			in.readByteArray(object.icon);
		}
		object.type = in.readInt();
	}
}
