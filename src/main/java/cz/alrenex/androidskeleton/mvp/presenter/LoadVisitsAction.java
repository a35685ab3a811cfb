/*
 * Subscriber for the doctor-visit delivery started by LoadTreatmentAction. Each DoctorVisit is
 * added to the view with the presenter's card, read at delivery time, and errors go to
 * VisitErrorHandler for printing.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

final class LoadVisitsAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery> {
    private final HealthNotificationPresenter presenter;

    LoadVisitsAction(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery doctorVisitTarget) {
        HealthNotificationPresenter presenter = this.presenter;
        doctorVisitTarget.split((rx.functions.Action2<TreatmentView, DoctorVisit>) (view, visit) ->
                view.addVisit(visit, presenter.card),new VisitErrorHandler(presenter));
    }
}
