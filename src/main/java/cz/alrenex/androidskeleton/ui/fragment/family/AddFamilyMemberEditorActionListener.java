/*
 * Handles an editor action on a text field by hiding the keyboard through the fragment's weight
 * field and, while the fragment's type is still 0, opening the blood type picker.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.view.KeyEvent;
import android.widget.TextView;

import cz.alrenex.androidskeleton.utils.DensityUtils;

final class AddFamilyMemberEditorActionListener implements TextView.OnEditorActionListener {
    private final AddFamilyMemberFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        AddFamilyMemberFragment fragment = this.fragment;
        {
            DensityUtils.hideKeyboard(fragment.weight);
            if (fragment.type == 0) {
                fragment.pickBloodType();
            }
            // True is returned for every action ID and key event, so each action counts as
            // consumed.
            return true;
        }
    }

    private AddFamilyMemberEditorActionListener(AddFamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(AddFamilyMemberFragment fragment) {
        return new AddFamilyMemberEditorActionListener(fragment);
    }
}
