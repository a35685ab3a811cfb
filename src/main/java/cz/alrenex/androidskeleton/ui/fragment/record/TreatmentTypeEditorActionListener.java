/*
 * When the keyboard's Next action fires, it calls an AddNewTreatmentFragment's
 * onTreatmentTypeClick, so entry moves on to choosing the treatment type. Other actions do
 * nothing.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class TreatmentTypeEditorActionListener implements TextView.OnEditorActionListener {

    private final AddNewTreatmentFragment fragment;

    private TreatmentTypeEditorActionListener(AddNewTreatmentFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(AddNewTreatmentFragment fragment) {
        return new TreatmentTypeEditorActionListener(fragment);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AddNewTreatmentFragment f = fragment;
        if (i == EditorInfo.IME_ACTION_NEXT) {
            f.onTreatmentTypeClick();
        }
        // Returns false in every case, so the action is not reported as consumed.
        return false;
    }
}
