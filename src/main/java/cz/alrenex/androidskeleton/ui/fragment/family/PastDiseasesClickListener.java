/*
 * Hands the past disease behind a tapped row to the fragment's editRecord, labelled with the past
 * diseases string.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import cz.alrenex.androidskeleton.ui.adapter.RecordAdapter;

import nhvisions.familycare.R;

final class PastDiseasesClickListener implements rx.functions.Action2 {
    private final MedicalRecordsFragment fragment;

    @Override
    public final void call(Object adapter, Object position) {
        MedicalRecordsFragment fragment = this.fragment;
        {
            // Item index is position minus 1, so position 2 edits items.get(1).
            fragment.editRecord(((RecordAdapter) adapter).items.get(((Integer) position) - 1),
                    fragment.getString(R.string.past_diseases));
        }
    }

    PastDiseasesClickListener(MedicalRecordsFragment fragment) {
        this.fragment = fragment;
    }
}
