/*
 * Stateless click listener that dismisses the dialog from any button; the private constructor
 * keeps the shared INSTANCE as the only object.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class DefaultClickListener implements DialogInterface.OnClickListener {

    private static final DefaultClickListener INSTANCE = new DefaultClickListener();

    private DefaultClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
