/*
 * Opens the doctor visit editor for a tapped row: the visit at position minus 1 and the fragment's
 * card are packed into arguments, and an activity hosting EditDoctorVisitFragment is started for
 * that card's ID.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.os.Bundle;

import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.DoctorVisitAdapter;
import cz.alrenex.androidskeleton.ui.fragment.record.AddDoctorVisitFragment;

final class DoctorVisitClickListener implements rx.functions.Action2 {
    private final MedicalRecordsFragment fragment;

    @Override
    public final void call(Object adapter, Object position) {
        MedicalRecordsFragment fragment = this.fragment;
        {
            Bundle bundle = AddDoctorVisitFragment.newInstance(((DoctorVisitAdapter) adapter).items.get(((Integer) position) - 1), fragment.card);
            // The intent names the fragment class by its string name and carries the card's ID
            // alongside the bundle, so card must be set before any click.
            fragment.startActivity(BaseFragmentActivity.createIntent(fragment.getContext(), EditDoctorVisitFragment.class.getName(), bundle, fragment.card.getId()));
        }
    }

    DoctorVisitClickListener(MedicalRecordsFragment fragment) {
        this.fragment = fragment;
    }
}
