/*
 * Subscriber action that splits a Nucleus Delivery for the save flow: a value goes to
 * CardCompleteAction, which shows progress, and an error goes to CardSaveErrorHandler, which
 * prints it and hides progress.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import rx.functions.Action1;

public final class CardSaveBindAction implements Action1 {

    private final CardPresenter presenter;

    public CardSaveBindAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object saveMerge) {
        CardPresenter target = this.presenter;
        CardCompleteAction cardCompleteAction = new CardCompleteAction(target);
        CardSaveErrorHandler cardSaveErrorHandler = new CardSaveErrorHandler(target);
        ((nucleus.presenter.delivery.Delivery) saveMerge).split(cardCompleteAction, cardSaveErrorHandler);
    }
}
