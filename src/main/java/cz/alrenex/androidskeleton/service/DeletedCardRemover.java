/*
 * For each card, removes the service listener registered under the card's id when the card is
 * deleted, and returns true whatever the card's state.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

final class DeletedCardRemover implements rx.functions.Func1 {


  private final FirebaseHotDataService service;


  DeletedCardRemover(FirebaseHotDataService service) {
      this.service = service;
  }

      @Override
      public Object call(Object arg) {
          Card card = (Card) arg;
          if (card.isDeleted()) {
              service.removeListener(card.getId());
          }
          return true;
      }
  }
