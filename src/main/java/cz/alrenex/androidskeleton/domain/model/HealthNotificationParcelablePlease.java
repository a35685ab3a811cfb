/*
 * Flattens a HealthNotification into an Android Parcel and restores it field by field, in one
 * fixed order that both methods must share. Each nullable Date is written as a presence byte,
 * followed by its epoch milliseconds only when present. Booleans travel as single bytes and
 * strings go through writeString.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.Date;

public class HealthNotificationParcelablePlease {

	/**
	 * The write order here must match readFromParcel exactly; adding or moving a field in only one
	 * method shifts every later read.
	 */
	public static void writeToParcel(HealthNotification object, Parcel dest, int flags) {
		dest.writeByte((byte) (object.createdAt != null ? 1 : 0));
		if (object.createdAt != null) dest.writeLong(object.createdAt.getTime());
		dest.writeByte((byte) (object.updatedAt != null ? 1 : 0));
		if (object.updatedAt != null) dest.writeLong(object.updatedAt.getTime());
		dest.writeByte((byte) (object.deleted ? 1 : 0));
		dest.writeString(object.id);
		dest.writeString(object.name);
		dest.writeByte((byte) (object.notifyAt != null ? 1 : 0));
		if (object.notifyAt != null) dest.writeLong(object.notifyAt.getTime());
		dest.writeByte((byte) (object.date != null ? 1 : 0));
		if (object.date != null) dest.writeLong(object.date.getTime());
		dest.writeInt(object.type);
		dest.writeString(object.treatment);
		dest.writeString(object.card);
		dest.writeByte((byte) (object.notified ? 1 : 0));
		dest.writeByte((byte) (object.visited ? 1 : 0));
		dest.writeInt(object.detailedType);
	}

	public static void readFromParcel(HealthNotification object, Parcel in) {
		// A null createdAt was written as a lone 0 byte, so no long is read and the next byte read
		// is the updatedAt flag.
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
		object.id = in.readString();
		object.name = in.readString();
		boolean hasNotifyAt = in.readByte() == 1;
		if (hasNotifyAt) {
			object.notifyAt = new Date(in.readLong());
		} else {
			object.notifyAt = null;
		}
		boolean hasDate = in.readByte() == 1;
		if (hasDate) {
			object.date = new Date(in.readLong());
		} else {
			object.date = null;
		}
		// type and detailedType are plain ints with no presence marker.
		object.type = in.readInt();
		object.treatment = in.readString();
		object.card = in.readString();
		object.notified = in.readByte() == 1;
		object.visited = in.readByte() == 1;
		object.detailedType = in.readInt();
	}
}
