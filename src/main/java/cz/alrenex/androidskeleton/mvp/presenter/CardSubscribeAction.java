/*
 * Splits each Delivery for CardPresenter2: a value shows progress through CardNavigateAction, and
 * an error hides it through CardRefreshAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import nucleus.presenter.delivery.Delivery;
import rx.functions.Action1;

public final class CardSubscribeAction implements Action1<Delivery> {
    private final CardPresenter2 presenter;

    @Override
    public void call(Delivery delivery) {
        CardPresenter2 presenter = this.presenter;
        delivery.split(new CardNavigateAction(presenter),
                new CardRefreshAction(presenter));
    }

    public CardSubscribeAction(CardPresenter2 presenter) {
        this.presenter = presenter;
    }
}
