/*
 * Error half of CardSubscribeAction's split: it prints the stack trace and does not touch the
 * view.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import rx.functions.Action2;

class CardsErrorAction implements Action2 {
    private final CardPresenter presenter;

    CardsErrorAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o, Object err) {
        ((Throwable) err).printStackTrace();
    }
}
