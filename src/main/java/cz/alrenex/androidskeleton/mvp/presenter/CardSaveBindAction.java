package cz.alrenex.androidskeleton.mvp.presenter;

import e.c.b_2;

/**
 * Subscribes with a progress action and an error handler that hides progress.
 */
public final class CardSaveBindAction implements b_2 {

    private final CardPresenter presenter;

    public CardSaveBindAction(CardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object saveMerge) {
        CardPresenter target = this.presenter;
        CardCompleteAction cardCompleteAction = new CardCompleteAction(target);
        CardSaveErrorHandler cardSaveErrorHandler = new CardSaveErrorHandler(target);
        ((b.b.a.c_2) saveMerge).a(cardCompleteAction, cardSaveErrorHandler);
    }
}
