/*
 * Error callback for the card-load delivery split: Nucleus calls it with the attached view and the
 * failure, and it casts both and passes them to the static FamilyCardPresenter.showError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.HealthTypeView;

final class CardErrorAction implements rx.functions.Action2 {
    private final FamilyCardPresenter presenter;

    CardErrorAction(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }

    @Override
    public final void call(Object view, Object error) {
        FamilyCardPresenter.showError((HealthTypeView) view, (Throwable) error);
    }
}
