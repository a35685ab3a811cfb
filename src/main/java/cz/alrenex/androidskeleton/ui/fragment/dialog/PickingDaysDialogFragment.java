/*
 * Shows a weekday picker in an alert dialog whose save button reports the chosen days to the
 * target fragment. onCreateDialog inflates the picker layout and keeps it in pickingDaysView.
 * DaysSaveClickListener reads that view when save is pressed, and cancel only dismisses. The
 * caller, such as RegularityClickListener, sets the target fragment and request code.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cz.alrenex.androidskeleton.ui.view.PickingDaysRecyclerView;
import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

public class PickingDaysDialogFragment extends DialogFragment {
    public static final String TAG = PickingDaysDialogFragment.class.getName();

    /**
     * Assigned only in onCreateDialog, so it is null until the dialog has been created.
     */
    PickingDaysRecyclerView pickingDaysView;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setTitle(HealthFormatUtils.applyPrimaryMediumFont(getContext(), getString(R.string.week_days)));
        // The cast requires the root of view_picking_days to be a PickingDaysRecyclerView.
        pickingDaysView = (PickingDaysRecyclerView) View.inflate(getContext(), R.layout.view_picking_days,
                null);
        mBuilder.setView(pickingDaysView);

        mBuilder.setPositiveButton(R.string.save, DaysSaveClickListener.create(this));
        mBuilder.setNegativeButton(R.string.cancel, DaysDismissClickListener.getInstance());

        return HealthFormatUtils.styleDialog(getContext(), mBuilder.create());
    }
}
