/*
 * Builds the list of treatment kinds from two parallel resource arrays and carries one kind
 * between screens as a Parcelable through TreatmentTypeParcelablePlease. getTypes sets each index
 * to the position in the arrays, so a stored index is looked up again as getTypes(context)[index].
 * Reordering either resource array changes what every stored index means.
 */
package cz.alrenex.androidskeleton.domain.model;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;

import nhvisions.familycare.R;

/**
 * A kind of treatment (vaccine first, then the medicament forms). The index is the value stored in
 * Treatment.treatmentType; names and icons come from the arrays treatment_types and
 * treatment_type_icons, in the same order.
 */
public class TreatmentType implements Parcelable {

    public static final String TAG = TreatmentType.class.getName();

    String name;
    int icon;
    int index;

    public TreatmentType() {
    }

    public TreatmentType(String name, int icon, int index) {
        this.name = name;
        this.icon = icon;
        this.index = index;
    }

    public static TreatmentType[] getTypes(Context context) {
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.treatment_types);
        // The loop length comes from names, so the icon array needs at least as many entries. An
        // icon entry that is not a resource reference gives icon 0.
        TypedArray icons = resources.obtainTypedArray(R.array.treatment_type_icons);
        TreatmentType[] types = new TreatmentType[names.length];
        for (int i = 0; i < names.length; i++) {
            types[i] = new TreatmentType(names[i], icons.getResourceId(i, 0), i);
        }
        // recycle hands the TypedArray back to the framework. It has to come after the loop,
        // because a recycled array cannot be read.
        icons.recycle();
        return types;
    }

    @Override
    public String toString() {
        // shown as the row text of list adapters
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TreatmentTypeParcelablePlease.writeToParcel(this, dest, flags);
    }

    public static final Creator<TreatmentType> CREATOR = new Creator<TreatmentType>() {
        public TreatmentType createFromParcel(Parcel source) {
            TreatmentType target = new TreatmentType();
            TreatmentTypeParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public TreatmentType[] newArray(int size) {
            return new TreatmentType[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getIndex() {
        return index;
    }
}
