/*
 * Handles a tap on one of the regularity options listed by RegularityDialogFragment. Index 0 sends
 * regularity 0 straight to the target fragment with RESULT_OK. Index 1 opens
 * PickingDaysDialogFragment and index 2 opens IntervalDialogFragment. Any other index does
 * nothing.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;

final class RegularityClickListener implements DialogInterface.OnClickListener {
    private final RegularityDialogFragment fragment;

    private RegularityClickListener(RegularityDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(RegularityDialogFragment fragment) {
        return new RegularityClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RegularityDialogFragment fragment = this.fragment;
        switch (which) {
            case 0:
                Intent data = new Intent();
                data.putExtra("arg_regularity", 0);
                fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), -1, data);
                break;
            case 1:

                PickingDaysDialogFragment daysDialog = new PickingDaysDialogFragment();
                // Passing on the original target and request code sends the follow-up dialog's
                // result straight to the first caller, not to this dialog.
                daysDialog.setTargetFragment(fragment.getTargetFragment(), fragment.getTargetRequestCode());
                daysDialog.show(fragment.getFragmentManager(), PickingDaysDialogFragment.TAG);
                break;
            case 2:
                IntervalDialogFragment intervalDialog = new IntervalDialogFragment();
                intervalDialog.setTargetFragment(fragment.getTargetFragment(), fragment.getTargetRequestCode());
                intervalDialog.show(fragment.getFragmentManager(), IntervalDialogFragment.TAG);
                break;
        }
    }
}
