/*
 * Shows a list of regularity choices from a string array resource, plus a cancel button that only
 * dismisses. A tapped item reaches RegularityClickListener as its index. The array's order must
 * therefore match that listener's cases 0, 1 and 2. The caller sets the target fragment that
 * receives the choice.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

public class RegularityDialogFragment extends DialogFragment {
    public static final String TAG = RegularityDialogFragment.class.getName();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setTitle(HealthFormatUtils.applyPrimaryMediumFont(getContext(), getString(R.string.regularity)));
        String[] options = getResources().getStringArray(R.array.regularity_options);
        // opt keeps the array's length and order, so list index i is options[i].
        CharSequence[] opt = new CharSequence[options.length];

        // every option is drawn in the accent color
        for (int i = 0; i < options.length; i++) {
            CharSequence option = options[i];
            SpannableString spannable = new SpannableString(option);
            // The span runs from 0 to the option's length, so it covers the whole text.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_accent)), 0, option
                            .length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            opt[i] = spannable;
        }

        mBuilder.setItems(opt, RegularityClickListener.create(this));
        mBuilder.setNegativeButton(R.string.cancel, RegularityDismissClickListener.getInstance());

        return HealthFormatUtils.styleDialog(getContext(), mBuilder.create());
    }
}
