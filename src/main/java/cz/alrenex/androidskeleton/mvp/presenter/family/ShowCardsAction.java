/*
 * Action2 for the value half of a card Delivery; the value is not read, and the delivering view is
 * passed to FamilyPresenter.hideProgress.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

final class ShowCardsAction implements rx.functions.Action2 {
    private final FamilyPresenter owner;

    ShowCardsAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object view, Object value) {
        FamilyPresenter.hideProgress((InsuranceView) view);
    }
}
