package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the update for a pair of card change groups: the first goes to the card API, the second
 * to the local card store.
 */
final class UpdateSyncFunc implements e.c.f_2 {
  private final UpdateBaseService service;

  UpdateSyncFunc(UpdateBaseService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    UpdateBaseService.CardGroupPair group = (UpdateBaseService.CardGroupPair) o;
    UpdateBaseService.CardChanges firstChanges = group.first;
    List<e.e_2> cardUpdates = new LinkedList<>();
    // Added and changed cards are both sent as updates; only removed cards use delete.
    List<Card> firstSaved = new ArrayList<>(firstChanges.added);
    firstSaved.addAll(firstChanges.changed);
    for (Card card : firstSaved) {
      cardUpdates.add(service.cardApi.updateCard(card).e(CardUpdateStartFunc.getInstance()));
    }
    for (Card card : firstChanges.removed) {
      cardUpdates.add(service.cardApi.deleteCard(card).e(CardDeleteStartFunc.getInstance()));
    }
    // Zips all remote calls so the first update emits once all finish; one failure fails the whole
    // zip.
    e.e_2 firstUpdate = e.e_2.a(cardUpdates, ZipArrayFunc.getInstance());
    UpdateBaseService.CardChanges secondChanges = group.second;
    List<Card> secondSaved = new ArrayList<>(secondChanges.added);
    secondSaved.addAll(secondChanges.changed);
    // first group card by card, second group saved in bulk and removed cards deleted one by one
    return e.e_2.b(firstUpdate, e.e_2.b(service.cardStore.saveCards(secondSaved),
        e.e_2.a(secondChanges.removed).d(service.cardStore::deleteCard).a(e.d.a.ai.a_2.a)).e(UpdateResultFunc.getInstance()));
  }
}
