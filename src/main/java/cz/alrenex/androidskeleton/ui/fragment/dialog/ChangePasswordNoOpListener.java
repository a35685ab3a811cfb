/*
 * Shared stateless listener set on the change-password dialog's positive button; its onClick
 * performs no action, and the private constructor keeps INSTANCE as the only object.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class ChangePasswordNoOpListener implements DialogInterface.OnClickListener {

    private static final ChangePasswordNoOpListener INSTANCE = new ChangePasswordNoOpListener();

    private ChangePasswordNoOpListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // validation and dismissal are handled by the dialog callback
    }
}
