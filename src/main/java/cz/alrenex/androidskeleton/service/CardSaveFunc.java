/*
 * Maps each emitted Card to the Observable that doctorImageRepository.updateCard returns, passing
 * the card's own id as the key and the card as the new data.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardSaveFunc implements rx.functions.Func1 {
  private final PhotoSyncService service;

  CardSaveFunc(PhotoSyncService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    Card card = (Card) o;
    return service.doctorImageRepository.updateCard(card.getId(), card);
  }
}
