/*
 * Editor action listener for the AddDosageDialogFragment that clicks the fragment's editTime view
 * when the keyboard's next action fires.
 */
package cz.alrenex.androidskeleton.ui.fragment.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class TimeEditorActionListener implements TextView.OnEditorActionListener {

    private final AddDosageDialogFragment fragment;

    private TimeEditorActionListener(AddDosageDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(AddDosageDialogFragment fragment) {
        return new TimeEditorActionListener(fragment);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        AddDosageDialogFragment frag = this.fragment;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            frag.editTime.performClick();
            // Returning true consumes the action; any other action returns false, so the default
            // handling runs.
            return true;
        }
        return false;
    }
}
