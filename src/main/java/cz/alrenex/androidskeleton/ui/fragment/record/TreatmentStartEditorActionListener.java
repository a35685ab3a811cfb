/*
 * When the keyboard's Next action fires, it performs a click on an AddNewTreatmentFragment's
 * editFrom field, so entry moves on to the start date. Other actions do nothing.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class TreatmentStartEditorActionListener implements TextView.OnEditorActionListener {

    private final AddNewTreatmentFragment fragment;

    private TreatmentStartEditorActionListener(AddNewTreatmentFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(AddNewTreatmentFragment fragment) {
        return new TreatmentStartEditorActionListener(fragment);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AddNewTreatmentFragment f = fragment;
        if (i == EditorInfo.IME_ACTION_NEXT) {
            f.editFrom.performClick();
        }
        // Returns false in every case, so the action is not reported as consumed.
        return false;
    }
}
