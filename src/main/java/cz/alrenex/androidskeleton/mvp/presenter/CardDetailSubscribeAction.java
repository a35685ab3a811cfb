/*
 * Splits each Nucleus Delivery for a CardPresenter: a value goes to CardShowAction and an error to
 * CardShowErrorAction, both built anew for each delivery around the same presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import nucleus.presenter.delivery.Delivery;
import rx.functions.Action1;

public final class CardDetailSubscribeAction implements Action1<Delivery> {
    private final CardPresenter presenter;

    @Override
    public void call(Delivery delivery) {
        CardPresenter presenter = this.presenter;
        delivery.split(new CardShowAction(presenter),
                new CardShowErrorAction(presenter));
    }

    public CardDetailSubscribeAction(CardPresenter presenter) {
        this.presenter = presenter;
    }
}
