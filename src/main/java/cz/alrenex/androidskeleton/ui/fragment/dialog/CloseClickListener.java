/*
 * Shared click handler that takes no action of its own, used for the Close button of
 * InfoDialogFragment; closing is left to the dialog.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

final class CloseClickListener  implements DialogInterface.OnClickListener {

    /**
     * A single instance is enough, since onClick neither reads nor keeps any state.
     */
    private static final CloseClickListener INSTANCE = new CloseClickListener();

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    private CloseClickListener(){}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }

}
