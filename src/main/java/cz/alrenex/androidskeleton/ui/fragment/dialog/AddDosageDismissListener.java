/*
 * Stateless click listener that dismisses the dialog it is attached to; it has no fields, so one
 * shared instance serves every caller.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class AddDosageDismissListener implements DialogInterface.OnClickListener {

    private static final AddDosageDismissListener INSTANCE = new AddDosageDismissListener();

    private AddDosageDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
