/*
 * Sends the editor action of the name field on to the birthday step: whatever the action id or key
 * event, the keyboard is hidden from the fragment's name view and its birthday picker is opened.
 * Instances are made only through create.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.view.KeyEvent;
import android.widget.TextView;

import cz.alrenex.androidskeleton.utils.DensityUtils;

final class BirthdayEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Read on every action, so its name view must exist by the time the listener first fires.
     */
    private final AddFamilyMemberFragment fragment;

    /**
     * The editor action on the name moves on to the birthday, which is filled only through its date
     * picker: the keyboard is hidden and the picker opened. Always handled.
     */
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DensityUtils.hideKeyboard(fragment.name);
        fragment.pickBirthday();
        return true;
    }

    private BirthdayEditorActionListener(AddFamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    public static TextView.OnEditorActionListener create(AddFamilyMemberFragment fragment) {
        return new BirthdayEditorActionListener(fragment);
    }
}
