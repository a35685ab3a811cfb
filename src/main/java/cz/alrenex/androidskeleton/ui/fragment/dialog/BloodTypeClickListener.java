/*
 * Turns a tap on a blood type list item into a RESULT_OK result for the BloodTypeDialogFragment's
 * target, carrying the chosen label under extra_blood_type.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class BloodTypeClickListener implements DialogInterface.OnClickListener {

    private final BloodTypeDialogFragment fragment;

    private BloodTypeClickListener(BloodTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(BloodTypeDialogFragment fragment) {
        return new BloodTypeClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BloodTypeDialogFragment frag = this.fragment;
        Intent data = new Intent();
        // which indexes bloodTypes directly, the same array the fragment passed to setItems, so
        // list positions line up one to one.
        data.putExtra("extra_blood_type", frag.bloodTypes[which]);
        frag.getTargetFragment().onActivityResult(frag.getTargetRequestCode(), Activity.RESULT_OK, data);
    }
}
