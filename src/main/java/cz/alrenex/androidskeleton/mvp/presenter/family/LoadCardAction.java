/*
 * Subscriber for a Nucleus Delivery of a Card. split passes the view and the card, together with
 * the owning presenter, to FamilyPresenter.showCard when the delivery holds a value, and passes
 * the error to a LogCardErrorAction when it holds an error.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceView;

public final class LoadCardAction implements rx.functions.Action1 {
    private final FamilyPresenter owner;

    public LoadCardAction(FamilyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object delivery) {
        ((nucleus.presenter.delivery.Delivery) delivery).split(
                new rx.functions.Action2() {
                    @Override
                    public final void call(Object view, Object card) {
                        // LoadCardAction.this reaches the outer instance's owner from inside the
                        // anonymous Action2.
                        FamilyPresenter.showCard(LoadCardAction.this.owner, (InsuranceView) view, (Card) card);
                    }
                },
                new LogCardErrorAction(this.owner));
    }


}
