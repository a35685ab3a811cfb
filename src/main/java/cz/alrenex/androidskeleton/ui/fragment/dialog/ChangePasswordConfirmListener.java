/*
 * Validates the change-password dialog when its confirm callback fires; both password fields must
 * be non-empty. Both checks always run, so each empty field gets its own error. On success it
 * sends the old and new text to the target under arg_old and arg_new with RESULT_OK and dismisses
 * the fragment. Otherwise the dialog stays open with the errors shown.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import cz.alrenex.androidskeleton.utils.Callbacks;
import cz.alrenex.androidskeleton.utils.InputUtils;
import nhvisions.familycare.R;

final class ChangePasswordConfirmListener implements Callbacks.DialogCallback {

    private final ChangePasswordDialogFragment fragment;

    ChangePasswordConfirmListener(ChangePasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        ChangePasswordDialogFragment frag = this.fragment;
        Dialog dialog = (Dialog) obj;

        // The fields are looked up by id in the dialog's inflated dialog_change_password layout,
        // so these ids must match that layout.
        EditText editOldPassword = (EditText) dialog.findViewById(R.id.edit_old_passowrd);
        EditText editNewPassword = (EditText) dialog.findViewById(R.id.edit_new_password);

        boolean error = false;

        if (TextUtils.isEmpty(editOldPassword.getText())) {
            // Quantity 4 selects the plural form and also fills the message's format argument.
            InputUtils.setError(
                    editOldPassword,
                    (CharSequence) frag.getResources()
                            .getQuantityString(R.plurals.password_not_valid, 4, 4));
            error = true;
        } else {
            InputUtils.setError(editOldPassword, (CharSequence) null);
        }

        if (TextUtils.isEmpty(editNewPassword.getText())) {
            InputUtils.setError(
                    editNewPassword,
                    (CharSequence) frag.getResources()
                            .getQuantityString(R.plurals.password_not_valid, 4, 4));
            error = true;
        } else {
            InputUtils.setError(editNewPassword, (CharSequence) null);
        }

        if (!error) {
            Intent data = new Intent();
            data.putExtra("arg_old", editOldPassword.getText().toString());
            data.putExtra("arg_new", editNewPassword.getText().toString());
            frag.getTargetFragment().onActivityResult(frag.getTargetRequestCode(), Activity.RESULT_OK, data);
            // dismissAllowingStateLoss lets the dismiss go through even after the fragment's state
            // has been saved.
            frag.dismissAllowingStateLoss();
        }
    }
}
