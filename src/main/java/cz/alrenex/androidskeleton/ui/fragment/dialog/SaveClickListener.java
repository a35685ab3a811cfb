/*
 * Positive-button listener that takes no action; RecordEditDialogFragment does the actual saving
 * through a RecordSaveCallback registered with styleDialogWithCallback.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class SaveClickListener implements DialogInterface.OnClickListener {

    private static final SaveClickListener INSTANCE = new SaveClickListener();

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    private SaveClickListener(){}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing, the callback handles saving and dismissal
    }
}
