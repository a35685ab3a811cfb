package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.DoctorVisit;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

/**
 * Passes each doctor visit to the view together with the presenter's current card.
 */
final class LoadVisitsAction implements e.c.b_2<b.b.a.c_2> {
    private final HealthNotificationPresenter presenter;

    LoadVisitsAction(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(b.b.a.c_2 doctorVisitTarget) {
        HealthNotificationPresenter presenter = this.presenter;
        // card is read when a visit arrives, not when the action is created.
        doctorVisitTarget.a((e.c.c_2<TreatmentView, DoctorVisit>) (view, visit) ->
                view.addVisit(visit, presenter.card),new VisitErrorHandler(presenter));
    }
}
