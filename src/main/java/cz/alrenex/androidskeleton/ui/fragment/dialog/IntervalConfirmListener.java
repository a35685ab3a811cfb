/*
 * Checks the interval dialog's number field when its confirm callback fires. Text that parses as
 * an int is sent to the target with RESULT_OK and the dialog is dismissed. Anything else shows an
 * error and keeps the dialog open.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cz.alrenex.androidskeleton.utils.Callbacks;
import cz.alrenex.androidskeleton.utils.InputUtils;
import nhvisions.familycare.R;

final class IntervalConfirmListener implements Callbacks.DialogCallback {

    private final IntervalDialogFragment fragment;
    /**
     * The field is created in code with no id, so the fragment passes it in rather than having it
     * looked up.
     */
    private final EditText editText;

    IntervalConfirmListener(IntervalDialogFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onResult(Object obj) {
        IntervalDialogFragment frag = this.fragment;
        EditText text = this.editText;
        Dialog dialog = (Dialog) obj;

        Intent data = new Intent();
        try {
            // Empty text, or a value beyond int range such as 99999999999, throws
            // NumberFormatException and lands in the catch block.
            int interval = Integer.parseInt(text.getText().toString());

            InputUtils.setError(text, (CharSequence) null);
            data.putExtra("arg_regularity", 2);
            data.putExtra("arg_interval", interval);
            frag.getTargetFragment()
                    .onActivityResult(
                            frag.getTargetRequestCode(),
                            Activity.RESULT_OK,
                            data);
            dialog.dismiss();
        } catch (NumberFormatException e) {
            InputUtils.setError(text, (CharSequence) frag.getString(R.string.interval_x_not_valid));
        }
    }
}
