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
        extends android.support.v4.app.i {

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
        // Request code 2 identifies this dialog's result to the target fragment.
        frag.a(target, 2);
        return frag;
    }

    @Override
    public final Dialog c(Bundle savedInstanceState) {
        android.support.v7.a.c_2.a_2 builder = new android.support.v7.a.c_2.a_2(l());
        builder.a(R.string.change_password);
        // Presumably sets the content view whose fields the confirm callback looks up by id.
        builder.a();
        // The positive button's own handler does nothing; ChangePasswordConfirmListener checks the
        // fields and closes the dialog.
        builder.a(R.string.change_password, ChangePasswordNoOpListener.getInstance());
        builder.c(R.string.cancel, ChangePasswordDismissListener.getInstance());

        Dialog dialog = builder.b();
        return UiUtils.styleDialogWithCallback(l(), dialog, new ChangePasswordConfirmListener(this));
    }
}
