/*
 * A stateless dialog button listener that dismisses the dialog it is attached to. The private
 * constructor makes getInstance the only source of its single shared instance;
 * PickingDaysDialogFragment uses it for cancel.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class DaysDismissClickListener implements DialogInterface.OnClickListener {

    private DaysDismissClickListener() {
    }

    private static final DaysDismissClickListener INSTANCE = new DaysDismissClickListener();


    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
