/*
 * Forwards every click on the view it is attached to to the add-member fragment's editAddAction,
 * holding that one fragment for as long as the listener lives.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.view.View;

final class AddFamilyMemberClickListener implements View.OnClickListener {
    private final AddFamilyMemberFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.editAddAction();
    }

    private AddFamilyMemberClickListener(AddFamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(AddFamilyMemberFragment fragment) {
        return new AddFamilyMemberClickListener(fragment);
    }
}
