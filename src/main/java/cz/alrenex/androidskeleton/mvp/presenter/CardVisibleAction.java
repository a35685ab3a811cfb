/*
 * Value branch of a card-status delivery. It passes the emitted Boolean as the active flag,
 * together with the status fixed at construction, to CardPresenter3.setCardVisibility.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.CardListView;

final class CardVisibleAction implements rx.functions.Action2<CardListView, Boolean> {

    private final CardPresenter3 presenter;
    private final int status;

    CardVisibleAction(CardPresenter3 presenter, int status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void call(CardListView cardListView, Boolean active) {
        CardPresenter3.setCardVisibility(cardListView, active, status);

    }
}
