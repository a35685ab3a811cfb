/*
 * Opens the treatment editor for a tapped row: the TreatmentItem at position minus 1 is looked up,
 * base arguments come from AddNewTreatmentFragment.newInstance with the fragment's card, the
 * item's treatment is added under arg_treatment, and an activity hosting EditTreatmentFragment is
 * started for the card's ID.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import android.os.Bundle;

import cz.alrenex.androidskeleton.domain.model.TreatmentItem;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.TreatmentsAdapter;
import cz.alrenex.androidskeleton.ui.fragment.record.AddNewTreatmentFragment;
import cz.alrenex.androidskeleton.ui.fragment.record.EditTreatmentFragment;

final class TreatmentItemClickListener implements rx.functions.Action2 {
    private final MedicalRecordsFragment fragment;

    @Override
    public final void call(Object adapter, Object position) {
        MedicalRecordsFragment fragment = this.fragment;
        {
            TreatmentItem item = ((TreatmentsAdapter) adapter).items.get(((Integer) position) - 1);
            Bundle bundle = AddNewTreatmentFragment.newInstance(fragment.card);
            // The treatment is put into the bundle after newInstance returns, so it joins whatever
            // arguments that method already set.
            bundle.putParcelable("arg_treatment", item.getTreatment());
            fragment.startActivity(BaseFragmentActivity.createIntent(fragment.getContext(),
                    EditTreatmentFragment.class.getName(), bundle,
                    fragment.card.getId()));
        }
    }

    TreatmentItemClickListener(MedicalRecordsFragment fragment) {
        this.fragment = fragment;
    }
}
