/*
 * Sends the tapped list item of a TreatmentTypeDialogFragment to its target with RESULT_OK, under
 * the key arg_type.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;

final class TypeSelectListener implements DialogInterface.OnClickListener {

    private final TreatmentTypeDialogFragment fragment;

    private TypeSelectListener(TreatmentTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(TreatmentTypeDialogFragment fragment) {
        return new TypeSelectListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TreatmentTypeDialogFragment frag = this.fragment;
        Intent data = new Intent();
        // The item is read from the dialog's own list adapter, so the dialog must be a support
        // AlertDialog and each adapter item must be Parcelable, or the casts throw
        // ClassCastException.
        data.putExtra("arg_type", (Parcelable) ((android.support.v7.app.AlertDialog) dialog).getListView().getAdapter().getItem(which));
        frag.getTargetFragment().onActivityResult(frag.getTargetRequestCode(), Activity.RESULT_OK, data);
    }
}
