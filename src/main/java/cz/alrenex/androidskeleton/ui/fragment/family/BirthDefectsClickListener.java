/*
 * Shows the record dialog for a tapped birth defects row, with the birth defects string as its
 * title.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import cz.alrenex.androidskeleton.ui.adapter.RecordAdapter;

import nhvisions.familycare.R;

final class BirthDefectsClickListener implements rx.functions.Action2 {
    private final MedicalRecordsFragment fragment;

    @Override
    public final void call(Object adapter, Object position) {
        MedicalRecordsFragment fragment = this.fragment;
        {
            // Position is offset by one against the item list: position 1 reads items.get(0).
            fragment.showRecordDialog(((RecordAdapter) adapter).items.get(((Integer) position) - 1),
                    fragment.getString(R.string.birth_defects));
        }
    }

    BirthDefectsClickListener(MedicalRecordsFragment fragment) {
        this.fragment = fragment;
    }
}
