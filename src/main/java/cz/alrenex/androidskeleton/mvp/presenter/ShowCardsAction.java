/*
 * Value branch of the card-list delivery set up by SubscribeCardsAction. It passes the list, with
 * placeholders already attached by CardPresenter3's chain, to view.showCards.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.view.CardListView;

import java.util.List;

final class ShowCardsAction implements rx.functions.Action2<CardListView, List<Card>> {

    private final CardPresenter3 presenter;

    ShowCardsAction(CardPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(CardListView cardView, List<Card> cards) {
        cardView.showCards(cards);
    }
}
