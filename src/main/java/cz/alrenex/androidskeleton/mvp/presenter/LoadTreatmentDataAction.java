/*
 * Subscriber for the treatment delivery started by LoadTreatmentAction. A Treatment is passed to
 * view.addTreatment together with the presenter's card as it stands at delivery time. An error
 * goes to TreatmentErrorHandler, which prints its stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

final class LoadTreatmentDataAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery> {

    private final HealthNotificationPresenter presenter;

    LoadTreatmentDataAction(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery cardViewTarget) {
        final HealthNotificationPresenter presenter = this.presenter;
        cardViewTarget.split((rx.functions.Action2<TreatmentView, Treatment>) (cardView, treatment) ->
                        cardView.addTreatment(treatment, presenter.card),
                new TreatmentErrorHandler(presenter));
    }


}
