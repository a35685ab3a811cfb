/*
 * Moves focus to the add-member fragment's weight field on any editor action from the field it is
 * attached to, and returns true so the action counts as handled.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.view.KeyEvent;
import android.widget.TextView;

final class WeightFocusEditorActionListener implements TextView.OnEditorActionListener {
    private final AddFamilyMemberFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        fragment.weight.requestFocus();
        return true;
    }

    private WeightFocusEditorActionListener(AddFamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(AddFamilyMemberFragment fragment) {
        return new WeightFocusEditorActionListener(fragment);
    }
}
