/*
 * Reports the tapped nationality to the NationalityDialogFragment's target with RESULT_OK, sending
 * both the displayed label and an index into Constants.emergencyNumbers.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class NationalityClickListener implements DialogInterface.OnClickListener {

    private final NationalityDialogFragment fragment;
    /**
     * This is the same array the dialog shows, so which indexes it directly for the label.
     */
    private final CharSequence[] nationalities;

    private NationalityClickListener(NationalityDialogFragment fragment,
                                     CharSequence[] nationalities) {
        this.fragment = fragment;
        this.nationalities = nationalities;
    }

    public static DialogInterface.OnClickListener create(NationalityDialogFragment fragment,
                                                         CharSequence[] items) {
        return new NationalityClickListener(fragment, items);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NationalityDialogFragment frag = this.fragment;
        CharSequence[] items = this.nationalities;
        Intent data = new Intent();
        data.putExtra("extra_nationality", items[which]);
        // The empty choice maps to -1. Otherwise item i is entry i - 1 of emergencyNumbers.
        data.putExtra("extra_nationality_idx", which == 0 ? -1 : which - 1);
        frag.getTargetFragment().onActivityResult(frag.getTargetRequestCode(), Activity.RESULT_OK, data);
    }
}
