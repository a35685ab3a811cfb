/*
 * Action2 for the value half of a grouped-records Delivery; it passes the view and a SparseArray
 * of per-type record lists, as groupByType builds, to RecordsPresenter.deliverRecordGroups.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import android.util.SparseArray;

import cz.alrenex.androidskeleton.mvp.view.treatment.TreatmentListView;

final class ShowSparseRecordsAction implements rx.functions.Action2 {
    private final RecordsPresenter owner;

    ShowSparseRecordsAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object groups) {
        RecordsPresenter.deliverRecordGroups((TreatmentListView) view, (SparseArray) groups);
    }
}
