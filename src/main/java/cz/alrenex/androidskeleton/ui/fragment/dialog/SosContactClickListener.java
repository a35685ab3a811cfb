/*
 * Turns a tapped emergency entry into a RESULT_OK result for the SosContactDialogFragment's
 * target, carrying the number under extra_number.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cz.alrenex.androidskeleton.Constants;

final class SosContactClickListener implements DialogInterface.OnClickListener {

    private final SosContactDialogFragment fragment;

    private SosContactClickListener(SosContactDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(SosContactDialogFragment fragment) {
        return new SosContactClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SosContactDialogFragment fragment = this.fragment;
        // which indexes emergencyNumbers directly, because the dialog shows that array with no
        // extra item; the part before " - " is sent, so "X - Y" yields X.
        String number = Constants.emergencyNumbers[which].split(" - ")[0];
        Intent data = new Intent();
        data.putExtra("extra_number", number);
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
    }
}
