/*
 * A button listener for LimitReachedDialogFragment that opens the premium screen. On click it
 * starts the activity built by BaseFragmentActivity.createIntent, using the PremiumFragment class
 * name and two null arguments.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.content.DialogInterface;

import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.fragment.PremiumFragment;

final class PremiumClickListener implements DialogInterface.OnClickListener {

    private final LimitReachedDialogFragment fragment;

    private PremiumClickListener(LimitReachedDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(LimitReachedDialogFragment fragment) {
        return new PremiumClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LimitReachedDialogFragment fragment = this.fragment;
        // fragment.getContext() is used for the intent, so the fragment must still be attached
        // when the button is clicked.
        fragment.startActivity(BaseFragmentActivity.createIntent(fragment.getContext(), PremiumFragment.class.getName(), null, null));
    }
}
