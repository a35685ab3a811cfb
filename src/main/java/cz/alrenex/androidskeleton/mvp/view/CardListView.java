/*
 * View contract for a card list: it receives the cards, an empty state, or an int status with a
 * Boolean invalid flag.
 */
package cz.alrenex.androidskeleton.mvp.view;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.List;

public interface CardListView {

    String TAG = CardListView.class.getName();

    void showStatus(int status, Boolean invalid);

    void showCards(List<Card> cards);

    void showEmptyState();

}
