/*
 * A stateless dialog button listener that dismisses the dialog it is attached to;
 * RegularityDialogFragment uses it for cancel. The private constructor leaves getInstance as the
 * only source of its single instance.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class RegularityDismissClickListener implements DialogInterface.OnClickListener {

    private RegularityDismissClickListener() {
    }

    private static final RegularityDismissClickListener INSTANCE = new RegularityDismissClickListener();


    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
