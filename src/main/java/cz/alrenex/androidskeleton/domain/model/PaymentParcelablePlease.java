/*
 * Writes a Payment's eight fields into a Parcel and reads them back. The read order must match the
 * write order exactly, because a Parcel is a plain sequence with no field names. The dates here
 * are strings, and writeString and readString handle null themselves, so no presence byte is used.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

public class PaymentParcelablePlease {

    public static void writeToParcel(Payment object, Parcel dest, int flags) {
        dest.writeInt(object.id);
        dest.writeString(object.platform);
        dest.writeString(object.createdAt);
        dest.writeInt(object.userId);
        dest.writeInt(object.quantity);
        dest.writeString(object.purchaseDate);
        dest.writeString(object.productId);
        dest.writeString(object.orderId);
    }

    public static void readFromParcel(Payment object, Parcel source) {
        object.id = source.readInt();
        object.platform = source.readString();
        object.createdAt = source.readString();
        object.userId = source.readInt();
        object.quantity = source.readInt();
        object.purchaseDate = source.readString();
        object.productId = source.readString();
        object.orderId = source.readString();
    }
}
