/*
 * Shared, stateless click handler that dismisses the dialog it is given; RecordEditDialogFragment
 * uses it for its Cancel button.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    /**
     * One instance serves every dialog because onClick keeps no state and acts only on the dialog
     * passed in.
     */
    private static final CancelClickListener INSTANCE = new CancelClickListener();

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    private CancelClickListener(){}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
