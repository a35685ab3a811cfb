/*
 * Error branch of a Nucleus delivery. It prints the stack trace, then uses
 * CardPresenter3.setCardVisibility to tell the view to show the status it was built with as
 * inactive.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardListView;

final class CardHiddenOnErrorAction implements rx.functions.Action2<CardListView, Throwable> {

    private final CardPresenter3 presenter;
    private final int status;

    CardHiddenOnErrorAction(CardPresenter3 presenter, int status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void call(CardListView cardView, Throwable error) {
        error.printStackTrace();
        CardPresenter3.setCardVisibility(cardView, false, status);

    }
}
