/*
 * Success callback for the card-load delivery split: Nucleus passes the attached view and the
 * loaded card, and the static FamilyCardPresenter.showCard renders that card on the view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.view.treatment.HealthTypeView;

final class CardLoadedAction implements rx.functions.Action2 {
    private final FamilyCardPresenter presenter;

    CardLoadedAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }

    @Override
    public final void call(Object view, Object card) {
        FamilyCardPresenter.showCard((HealthTypeView) view, (Card) card);
    }
}
