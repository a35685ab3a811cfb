/*
 * Opens the menstruation editor for a tapped row: EditMenstruationFragment.newArguments builds the
 * arguments from the record at position minus 1 and the fragment's card, and an activity hosting
 * that fragment is started.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.os.Bundle;

import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.RecordAdapter;
import cz.alrenex.androidskeleton.ui.fragment.EditMenstruationFragment;

final class EditMenstruationClickListener implements rx.functions.Action2 {
    private final MedicalRecordsFragment fragment;

    @Override
    public final void call(Object adapter, Object position) {
        MedicalRecordsFragment fragment = this.fragment;
        {
            Bundle bundle = EditMenstruationFragment.
                    newArguments(((RecordAdapter) adapter).items.get(((Integer) position) - 1), fragment.card);
            // The card must be set before a click, since its ID is read here to build the intent
            // along with the fragment's context.
            fragment.startActivity(BaseFragmentActivity.createIntent(fragment.getContext(), EditMenstruationFragment.class.getName(), bundle, fragment.card.getId()));
        }
    }

    EditMenstruationClickListener(MedicalRecordsFragment fragment) {
        this.fragment = fragment;
    }
}
