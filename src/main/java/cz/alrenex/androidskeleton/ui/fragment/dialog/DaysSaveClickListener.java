/*
 * Handles the save button of PickingDaysDialogFragment by sending the selected weekdays to that
 * fragment's target. The result carries regularity 1 and the day list read from the fragment's
 * pickingDaysView. It is delivered with RESULT_OK under the target request code.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;

final class DaysSaveClickListener implements DialogInterface.OnClickListener {
    private final PickingDaysDialogFragment fragment;

    private DaysSaveClickListener(PickingDaysDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(PickingDaysDialogFragment fragment) {
        return new DaysSaveClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PickingDaysDialogFragment fragment = this.fragment;
        Intent data = new Intent();
        // 1 matches the index of the days option in RegularityClickListener, which opened this
        // dialog with the forwarded target.
        data.putExtra("arg_regularity", 1);
        data.putIntegerArrayListExtra("arg_days", fragment.pickingDaysView.getSelectedDays());


        // The target fragment and request code are whatever the code showing this dialog set, for
        // example RegularityClickListener.
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), -1, data);
    }
}
