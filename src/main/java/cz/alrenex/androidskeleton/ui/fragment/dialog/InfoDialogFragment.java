/*
 * Shows a plain message dialog with one Close button, whose title and text come from the arguments
 * set by newInstance. Keeping them in the arguments, not in fields, lets the dialog be rebuilt
 * with the same content when the fragment is recreated.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import cz.alrenex.androidskeleton.utils.HealthFormatUtils;

import nhvisions.familycare.R;

public class InfoDialogFragment extends DialogFragment {
    public static final String TAG = InfoDialogFragment.class.getName();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getArguments().getString("arg_title"));
        builder.setMessage(getArguments().getString("arg_text"));
        builder.setPositiveButton(R.string.close, CloseClickListener.getInstance());
        // The finished dialog goes through HealthFormatUtils.styleDialog before it is returned, so
        // the shared styling applies here as well.
        return HealthFormatUtils.styleDialog(this.getContext(), builder.create());
    }

    public static InfoDialogFragment newInstance(String title, String text) {
        InfoDialogFragment f = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putString("arg_text", text);
        f.setArguments(args);
        return f;
    }

}
