/*
 * Warns that a limit has been reached, with a fixed title and message, a Buy button handled by
 * PremiumClickListener and a Close button handled by DosageDismissClickListener. It needs no
 * arguments, so newInstance only constructs the fragment.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

public class LimitReachedDialogFragment extends DialogFragment {

    public static final String TAG = LimitReachedDialogFragment.class.getName();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.warning);
        builder.setMessage(R.string.limit_reached_card);

        // This listener is created with this fragment, unlike the shared Close listener instance.
        builder.setPositiveButton(R.string.buy, PremiumClickListener.create(this));
        builder.setNeutralButton(R.string.close, DosageDismissClickListener.getInstance());

        // Styling is applied after create(), to the finished dialog.
        return HealthFormatUtils.styleDialog(this.getContext(), builder.create());
    }

    public static LimitReachedDialogFragment newInstance() {
        LimitReachedDialogFragment f = new LimitReachedDialogFragment();

        return f;
    }

}
