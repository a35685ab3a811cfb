/*
 * Error branch of the card-list delivery. It ignores the error itself and has the view show its
 * empty state instead of cards.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardListView;

final class HideLoadingAction implements rx.functions.Action2<CardListView, Throwable> {

    private final CardPresenter3 presenter;

    HideLoadingAction(CardPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(CardListView cardView, Throwable throwable) {
        cardView.showEmptyState();
    }
}
