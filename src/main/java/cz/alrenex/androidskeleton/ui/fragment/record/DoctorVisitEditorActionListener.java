/*
 * When the keyboard's Next action fires on an AddDoctorVisitFragment field, it performs a click on
 * that fragment's date field, so date selection follows the text entry. Other actions are ignored.
 */
package cz.alrenex.androidskeleton.ui.fragment.record;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class DoctorVisitEditorActionListener implements TextView.OnEditorActionListener {

    private final AddDoctorVisitFragment fragment;

    private DoctorVisitEditorActionListener(AddDoctorVisitFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(AddDoctorVisitFragment fragment) {
        return new DoctorVisitEditorActionListener(fragment);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AddDoctorVisitFragment f = fragment;
        if (i == EditorInfo.IME_ACTION_NEXT) {
            f.date.performClick();
        }
        // Returns false in every case, so the action is not reported as consumed.
        return false;
    }
}
