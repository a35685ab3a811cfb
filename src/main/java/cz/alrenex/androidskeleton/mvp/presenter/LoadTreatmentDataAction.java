package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Treatment;
import cz.alrenex.androidskeleton.mvp.view.TreatmentView;

/**
 * Passes each treatment to the view together with the presenter's current card, read at emit time.
 */
final class LoadTreatmentDataAction implements e.c.b_2<b.b.a.c_2> {

    private final HealthNotificationPresenter presenter;

    LoadTreatmentDataAction(HealthNotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(b.b.a.c_2 cardViewTarget) {
        final HealthNotificationPresenter presenter = this.presenter;
        cardViewTarget.a((e.c.c_2<TreatmentView, Treatment>) (cardView, treatment) ->
                        cardView.addTreatment(treatment, presenter.card),
                new TreatmentErrorHandler(presenter));
    }


}
