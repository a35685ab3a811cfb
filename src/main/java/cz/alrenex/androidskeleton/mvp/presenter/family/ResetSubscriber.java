/*
 * Subscriber for the reset stream: it splits each Nucleus Delivery so that a value goes to
 * ResetSuccessAction and an error goes to LoadErrorAction, both on one presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

public final class ResetSubscriber implements rx.functions.Action1 {
    private final FamilyCardPresenter presenter;

    @Override
    public final void call(Object delivery) {
        FamilyCardPresenter familyCardPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) delivery).split(new ResetSuccessAction(familyCardPresenter), new LoadErrorAction(familyCardPresenter));
    }

    public ResetSubscriber(FamilyCardPresenter familyCardPresenter) {
        this.presenter = familyCardPresenter;
    }
}
