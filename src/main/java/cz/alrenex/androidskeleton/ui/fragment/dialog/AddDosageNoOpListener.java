/*
 * Shared stateless click listener whose onClick performs no action; the private constructor keeps
 * INSTANCE as the only object.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class AddDosageNoOpListener implements DialogInterface.OnClickListener {

    private static final AddDosageNoOpListener INSTANCE = new AddDosageNoOpListener();

    private AddDosageNoOpListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // validation and dismissal are handled by the dialog callback
    }
}
