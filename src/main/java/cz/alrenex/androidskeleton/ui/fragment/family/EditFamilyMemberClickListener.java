package cz.alrenex.androidskeleton.ui.fragment.family;

import android.view.View;

final class EditFamilyMemberClickListener implements View.OnClickListener {
    private final EditFamilyMemberFragment fragment;

    /**
     * Saves the fragment's current card again at click time, not the card the fragment
     * had when the listener was created.
     */
    @Override
    public final void onClick(View v) {
        fragment.saveCard(fragment.card);
    }

    private EditFamilyMemberClickListener(EditFamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(EditFamilyMemberFragment fragment) {
        return new EditFamilyMemberClickListener(fragment);
    }
}
