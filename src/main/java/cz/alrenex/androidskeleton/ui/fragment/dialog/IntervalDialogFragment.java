/*
 * Builds a dialog that asks for a number of days, made of an EditText wrapped in a
 * TextInputLayout, a save button with a no-op listener and a cancel button that dismisses.
 * IntervalConfirmListener checks and delivers the entered value; it is handed to
 * UiUtils.styleDialogWithCallback together with the field it reads.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.widget.EditText;

import cz.alrenex.androidskeleton.utils.UiUtils;
import nhvisions.familycare.R;

public class IntervalDialogFragment extends android.support.v4.app.DialogFragment {

    public static final String TAG = IntervalDialogFragment.class.getName();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());

        builder.setTitle(UiUtils.applyPrimaryMediumFont(getContext(), getString(R.string.every_x_days)));

        TextInputLayout inputLayout = new TextInputLayout(getContext());
        EditText editText = new EditText(getContext());
        inputLayout.addView(editText);
        // This is the plain number class without the signed or decimal flags, so the keyboard
        // offers no minus sign or decimal point.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        int padding = getResources().getDimensionPixelSize(R.dimen.activity_padding);
        builder.setView(inputLayout, padding, padding, padding, padding);

        builder.setPositiveButton(R.string.save, NoOpClickListener.getInstance());
        builder.setNegativeButton(R.string.cancel, DismissClickListener.getInstance());

        Dialog dialog = builder.create();
        return UiUtils.styleDialogWithCallback(getContext(), dialog, new IntervalConfirmListener(this, editText));
    }
}
