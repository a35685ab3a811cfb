/*
 * Action2 that LoadRecordsAction uses for the value half of a treatment Delivery; it passes the
 * view and the List of TreatmentItems to RecordsPresenter.deliverTreatments.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.TreatmentListView;

import java.util.List;

final class ShowRecordsAction implements rx.functions.Action2 {
    private final RecordsPresenter owner;

    ShowRecordsAction(RecordsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object treatments) {
        RecordsPresenter.deliverTreatments((TreatmentListView) view, (List) treatments);
    }
}
