package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.widget.EditText;

import cz.alrenex.androidskeleton.utils.UiUtils;
import nhvisions.familycare.R;

/**
 * Asks for a custom interval in days and returns it to the target fragment.
 */
public class IntervalDialogFragment extends android.support.v4.app.i {

    public static final String TAG = IntervalDialogFragment.class.getName();

    @Override
    public final Dialog c(Bundle savedInstanceState) {
        android.support.v7.a.c_2.a_2 builder = new android.support.v7.a.c_2.a_2(l());

        builder.a(UiUtils.applyPrimaryMediumFont(l(), a(R.string.every_x_days)));

        TextInputLayout inputLayout = new TextInputLayout(l());
        EditText editText = new EditText(l());
        inputLayout.addView(editText);
        // A numeric keyboard reduces bad input, but parsing is still checked on confirm.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        int padding = n().getDimensionPixelSize(R.dimen.activity_padding);
        builder.a(inputLayout, padding, padding);

        // The positive button does nothing here; the callback passed to styleDialogWithCallback
        // validates the input and dismisses only on success.
        builder.a(R.string.save, NoOpClickListener.getInstance());
        builder.b(R.string.cancel, DismissClickListener.getInstance());

        Dialog dialog = builder.b();
        // The dialog must be created before styling so the callback can be attached to it.
        return UiUtils.styleDialogWithCallback(l(), dialog, new IntervalConfirmListener(this, editText));
    }
}
