/*
 * Shows a list dialog of blood types loaded from resources and lets BloodTypeClickListener report
 * the tapped entry to the target fragment. The array is kept in a package field so the listener
 * can map the clicked position back to its label, which means onCreateDialog must fill it before
 * any click.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import nhvisions.familycare.R;

public class BloodTypeDialogFragment
        extends android.support.v4.app.DialogFragment {

    public static final String TAG = BloodTypeDialogFragment.class.getName();

    CharSequence[] bloodTypes;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());

        bloodTypes = getResources().getStringArray(R.array.blood_types);

        builder.setTitle(R.string.blood_type);
        builder.setItems(bloodTypes, BloodTypeClickListener.create(this));

        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Both cancel and dismiss report result code 1 with no data to the target, so the target
        // must accept a null Intent.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
    }
}
