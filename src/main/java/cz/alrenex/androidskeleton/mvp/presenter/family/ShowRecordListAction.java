/*
 * Action2 for the value half of a doctor-visit Delivery; it casts the view to TreatmentListView
 * and the value to List, then hands both to RecordsPresenter.deliverVisits.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.TreatmentListView;

import java.util.List;

final class ShowRecordListAction implements rx.functions.Action2 {
    private final RecordsPresenter owner;

    ShowRecordListAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object visits) {
        RecordsPresenter.deliverVisits((TreatmentListView) view, (List) visits);
    }
}
