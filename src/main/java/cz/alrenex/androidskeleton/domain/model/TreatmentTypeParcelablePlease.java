/*
 * Writes a TreatmentType's name, icon and index to a Parcel and reads them back in that same
 * order, which both methods must keep identical.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.os.Parcel;

public class TreatmentTypeParcelablePlease {

    public static void writeToParcel(TreatmentType type, Parcel dest, int flags) {
        dest.writeString(type.name);
        dest.writeInt(type.icon);
        dest.writeInt(type.index);
    }

    public static void readFromParcel(TreatmentType type, Parcel source) {
        type.name = source.readString();
        type.icon = source.readInt();
        type.index = source.readInt();
    }
}
