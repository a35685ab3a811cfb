/*
 * Handles the keep button of DeleteConfirmDialogFragment by reporting RESULT_CANCELED with no data
 * to its target fragment, using the request code the fragment was created with.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;

final class CancelDeleteClickListener implements DialogInterface.OnClickListener {

    private final DeleteConfirmDialogFragment fragment;

    private CancelDeleteClickListener(DeleteConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(DeleteConfirmDialogFragment fragment) {
        return new CancelDeleteClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeleteConfirmDialogFragment frag = this.fragment;
        // Because the data is null, the target must not read extras on this path.
        frag.getTargetFragment().onActivityResult(frag.getTargetRequestCode(), Activity.RESULT_CANCELED, null);
    }
}
