/*
 * Routes each Delivery for CardPresenter2: a value makes CardSuccessAction show the empty state on
 * the view, and an error makes CardFailureAction hide the progress indicator.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import nucleus.presenter.delivery.Delivery;
import rx.functions.Action1;

public final class CardLoadSubscribeAction implements Action1<Delivery> {
    private final CardPresenter2 presenter;

    @Override
    public void call(Delivery delivery) {
        CardPresenter2 presenter = this.presenter;
        delivery.split(new CardSuccessAction(presenter),
                new CardFailureAction(presenter));
    }

    public CardLoadSubscribeAction(CardPresenter2 presenter) {
        this.presenter = presenter;
    }
}
