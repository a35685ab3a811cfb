/*
 * Subscriber action that splits a Nucleus Delivery, so a value goes to CardLoadingDoneAction and
 * an error goes to CardLoadingErrorAction, both bound to the same CardPresenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

final class CardBindAction implements Action1 {
    private final CardPresenter presenter;

    CardBindAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object completable) {
        CardPresenter target = this.presenter;
        CardLoadingDoneAction cardLoadingDoneAction = new CardLoadingDoneAction(target);
        CardLoadingErrorAction cardLoadingErrorAction = new CardLoadingErrorAction(target);
        ((nucleus.presenter.delivery.Delivery) completable).split(cardLoadingDoneAction, cardLoadingErrorAction);
    }
}
