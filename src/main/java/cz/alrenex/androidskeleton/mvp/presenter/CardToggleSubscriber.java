/*
 * Subscriber for a Nucleus Delivery. A Boolean result goes to CardVisibleAction and an error to
 * CardHiddenOnErrorAction, and both receive the same presenter and status.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

public final class CardToggleSubscriber implements rx.functions.Action1<nucleus.presenter.delivery.Delivery> {

    private final CardPresenter3 presenter;

    private final int status;

    public CardToggleSubscriber(CardPresenter3 presenter, int status) {

        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery cardViewTarget) {

        cardViewTarget.split(new CardVisibleAction(presenter, status), new CardHiddenOnErrorAction(presenter, status));
    }
}
