package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cz.alrenex.androidskeleton.utils.UiUtils;
import nhvisions.familycare.R;

/**
 * Dialog asking the user to confirm or cancel a deletion.
 */
public class DeleteConfirmDialogFragment extends android.support.v4.app.DialogFragment {

    public static final String TAG = DeleteConfirmDialogFragment.class.getName();

    /**
     * Obtain new instance of the dialog fragment
     *
     * @param target  fragment receiving the result
     * @param request request code used for result delivery
     * @param what    dialog title
     *
     * @return dialog fragment
     */
    public static DeleteConfirmDialogFragment newInstance(Fragment target,
                                                          int request,
                                                          String what) {
        DeleteConfirmDialogFragment frag = new DeleteConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("arg_title", what);
        frag.setArguments(args);
        // The request code given by the caller is passed back with the result.
        frag.setTargetFragment(target, request);
        return frag;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(getArguments().getString("arg_title"));
        builder.setMessage(R.string.really_delete);
        builder.setPositiveButton(R.string.delete, DeleteConfirmClickListener.create(this));
        builder.setNeutralButton(R.string.keep, CancelDeleteClickListener.create(this));

        // Unlike the validating dialogs, both buttons here close the dialog normally.
        return UiUtils.styleDialog(getContext(), builder.create());
    }
}
