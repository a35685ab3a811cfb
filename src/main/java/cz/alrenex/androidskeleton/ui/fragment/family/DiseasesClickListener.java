/*
 * On a tapped diseases row, opens the record dialog with the diseases string as its title.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import cz.alrenex.androidskeleton.ui.adapter.RecordAdapter;

import nhvisions.familycare.R;

final class DiseasesClickListener implements rx.functions.Action2 {
    private final MedicalRecordsFragment fragment;

    @Override
    public final void call(Object adapter, Object position) {
        MedicalRecordsFragment fragment = this.fragment;
        {
            // Subtracting 1 maps the row position onto the item list, so position 2 gives
            // items.get(1).
            fragment.showRecordDialog(((RecordAdapter) adapter).items.get(((Integer) position) - 1),
                    fragment.getString(R.string.diseases));
        }
    }

    DiseasesClickListener(MedicalRecordsFragment fragment) {
        this.fragment = fragment;
    }
}
