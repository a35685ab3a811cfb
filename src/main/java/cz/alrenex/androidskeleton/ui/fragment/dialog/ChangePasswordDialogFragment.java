/*
 * Builds the change-password dialog from a layout and wires its buttons. Cancel dismisses through
 * ChangePasswordDismissListener. The positive button's listener is a no-op, and the input checks
 * live in ChangePasswordConfirmListener, which is passed to UiUtils.styleDialogWithCallback
 * together with the created dialog.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cz.alrenex.androidskeleton.utils.UiUtils;
import nhvisions.familycare.R;

/**
 * Dialog with input view and buttons for changing user password
 */
public class ChangePasswordDialogFragment
        extends android.support.v4.app.DialogFragment {

    public static final String TAG = ChangePasswordDialogFragment.class.getName();

    /**
     * Obtain new instance of the dialog fragment
     *
     * @param target fragment receiving the result
     *
     * @return dialog fragment
     */
    public static ChangePasswordDialogFragment newInstance(Fragment target) {
        ChangePasswordDialogFragment frag = new ChangePasswordDialogFragment();
        // Request code 2 is the code the target sees in onActivityResult when the confirm listener
        // reports the passwords.
        frag.setTargetFragment(target, 2);
        return frag;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.change_password);
        builder.setView(R.layout.dialog_change_password);
        builder.setPositiveButton(R.string.change_password, ChangePasswordNoOpListener.getInstance());
        builder.setNeutralButton(R.string.cancel, ChangePasswordDismissListener.getInstance());

        Dialog dialog = builder.create();
        // The confirm listener keeps a reference to this fragment so it can reach its resources
        // and its target.
        return UiUtils.styleDialogWithCallback(getContext(), dialog, new ChangePasswordConfirmListener(this));
    }
}
