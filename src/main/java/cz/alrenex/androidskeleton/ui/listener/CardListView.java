/*
 * Two view calls: showCards hands over a list of cards to display, and refreshCards takes no data.
 */
package cz.alrenex.androidskeleton.ui.listener;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.List;

/**
 * Screen that offers family cards to pick; told to refresh its offer when the picked cards change.
 */
public interface CardListView {

    void showCards(List<Card> cards);

    void refreshCards();
}
