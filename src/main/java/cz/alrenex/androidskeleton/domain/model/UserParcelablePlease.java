/*
 * Writes a User into a Parcel field by field and reads it back. readFromParcel must consume values
 * in exactly the order writeToParcel produced them. Adding, removing or reordering a field on one
 * side without the other shifts every later read. The two nullable dates and the payments list are
 * each preceded by a presence byte.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Date;

public class UserParcelablePlease {

	public static void writeToParcel(User object, Parcel dest, int flags) {
		// A 1 byte means a long follows. When createdAt is null, only a 0 byte is written and the
		// reader skips readLong.
		dest.writeByte((byte)(object.createdAt != null ? 1 : 0));
		if (object.createdAt != null) dest.writeLong(object.createdAt.getTime());
		dest.writeByte((byte)(object.updatedAt != null ? 1 : 0));
		if (object.updatedAt != null) dest.writeLong(object.updatedAt.getTime());
		dest.writeByte((byte) (object.deleted ? 1 : 0));
		dest.writeInt(object.id);
		dest.writeString(object.email);
		dest.writeString(object.password);
		dest.writeString(object.name);
		dest.writeString(object.firebaseId);
		dest.writeString(object.googleId);
		dest.writeString(object.fbId);
		dest.writeString(object.notifyBirthday);
		dest.writeString(object.sosPhone);
		dest.writeInt(object.membersHumanAllowed);
		dest.writeInt(object.membersAnimalAllowed);
		dest.writeByte((byte) (object.hideAds ? 1 : 0));
		dest.writeInt(object.secretId);
		dest.writeByte((byte)(object.payments == null ? 0 : 1));
		// The payment elements must be writable by writeList, and the reader loads them with the
		// class loader of Payment.
		if (object.payments != null) dest.writeList(object.payments);
	}

	public static void readFromParcel(User object, Parcel source) {
		// A presence byte of 1 is followed by the epoch milliseconds; a 0 gives null.
		object.createdAt = source.readByte() == 1 ? new Date(source.readLong()) : null;
		object.updatedAt = source.readByte() == 1 ? new Date(source.readLong()) : null;
		object.deleted = source.readByte() == 1;
		object.id = source.readInt();
		object.email = source.readString();
		object.password = source.readString();
		object.name = source.readString();
		object.firebaseId = source.readString();
		object.googleId = source.readString();
		object.fbId = source.readString();
		object.notifyBirthday = source.readString();
		object.sosPhone = source.readString();
		object.membersHumanAllowed = source.readInt();
		object.membersAnimalAllowed = source.readInt();
		object.hideAds = source.readByte() == 1;
		object.secretId = source.readInt();
		// A 0 byte restores null rather than an empty list, keeping the two cases apart.
		if (source.readByte() == 1) {
			ArrayList<Payment> payments = new ArrayList<Payment>();
			source.readList(payments, Payment.class.getClassLoader());
			object.payments = payments;
		} else {
			object.payments = null;
		}
	}

}
