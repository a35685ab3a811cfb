/*
 * Handles the delete button of DeleteConfirmDialogFragment by reporting RESULT_OK with no data to
 * its target fragment, using the request code passed to newInstance.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;

final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    private final DeleteConfirmDialogFragment fragment;

    private DeleteConfirmClickListener(DeleteConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(DeleteConfirmDialogFragment fragment) {
        return new DeleteConfirmClickListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeleteConfirmDialogFragment frag = this.fragment;
        // No Intent is sent, so the request code alone tells the target which confirmation this
        // is.
        frag.getTargetFragment().onActivityResult(frag.getTargetRequestCode(), Activity.RESULT_OK, null);
    }
}
