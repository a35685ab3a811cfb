/*
 * Shared stateless Func2 that merges a card with a list through
 * FirebaseHotDataService.withContacts.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.List;

final class CardListCombiner implements rx.functions.Func2 {


  private CardListCombiner() {
  }


  private static final CardListCombiner instance = new CardListCombiner();

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object card, Object cards) {
      // The first argument must be a Card and the second a List, or the casts throw
      // ClassCastException.
      return FirebaseHotDataService.withContacts((Card) card, (List) cards);
  }

}
