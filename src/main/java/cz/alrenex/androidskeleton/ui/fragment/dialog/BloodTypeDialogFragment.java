package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import nhvisions.familycare.R;

public class BloodTypeDialogFragment
        extends android.support.v4.app.i {

    public static final String TAG = BloodTypeDialogFragment.class.getName();

    CharSequence[] bloodTypes;

    @Override
    public final Dialog c(Bundle savedInstanceState) {
        android.support.v7.a.c_2.a_2 builder = new android.support.v7.a.c_2.a_2(l());

        // The array is kept in a field so the click listener can map the clicked index back to its
        // label.
        bloodTypes = n().getStringArray(R.array.blood_types);

        builder.a(R.string.blood_type);
        builder.a(bloodTypes, BloodTypeClickListener.create(this));

        return builder.b();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel and dismiss both report result code 1 with no data, so the target may receive
        // this more than once, including after a successful pick.
        j().a(k(), 1, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        j().a(k(), 1, null);
    }
}
