/*
 * Builds an indeterminate progress dialog that the user cannot cancel. newInstance stores the
 * message in the arguments bundle, so the message survives recreation of the fragment.
 */
package cz.alrenex.androidskeleton.ui.fragment.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

public class ProgressDialogFragment extends DialogFragment {
    public static final String TAG = ProgressDialogFragment.class.getName();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        String message = getArguments().getString("arg_message", null);
        // A null or empty message leaves the dialog without text.
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_message", message);
        dialog.setArguments(args);
        return dialog;
    }
}
