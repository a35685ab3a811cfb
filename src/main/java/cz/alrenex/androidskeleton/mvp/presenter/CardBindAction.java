package cz.alrenex.androidskeleton.mvp.presenter;

import e.c.b_2;

/**
 * Subscribes with a completion action that shows the empty state and an error action that offers
 * retry.
 */
final class CardBindAction implements b_2 {
    private final CardPresenter presenter;

    CardBindAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object completable) {
        CardPresenter target = this.presenter;
        CardLoadingDoneAction cardLoadingDoneAction = new CardLoadingDoneAction(target);
        CardLoadingErrorAction cardLoadingErrorAction = new CardLoadingErrorAction(target);
        ((b.b.a.c_2) completable).a(cardLoadingDoneAction, cardLoadingErrorAction);
    }
}
