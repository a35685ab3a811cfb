/*
 * A stateless dialog button listener that dismisses the dialog it is attached to. The private
 * constructor makes getInstance the only way to get its single shared instance.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class DosageDismissClickListener implements DialogInterface.OnClickListener {

    private DosageDismissClickListener() {
    }

    private static final DosageDismissClickListener INSTANCE = new DosageDismissClickListener();


    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
