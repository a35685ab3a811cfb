/*
 * Turns a pair of card change groups into one Observable: first-group cards go to cardSource one
 * call per card and are zipped together, second-group cards go to settingsSource, and the two
 * branches are merged.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

final class UpdateSyncFunc implements rx.functions.Func1 {
  private final UpdateBaseService service;

  UpdateSyncFunc(UpdateBaseService service) {
    this.service = service;
  }

  @Override public Object call(Object o) {
    UpdateBaseService.CardGroupPair group = (UpdateBaseService.CardGroupPair) o;
    UpdateBaseService.CardGroups firstChanges = group.first;
    List<rx.Observable> cardUpdates = new LinkedList<>();
    // all and active are joined without removing duplicates, so a card that is in both lists is
    // sent to addCard twice.
    List<Card> firstSaved = new ArrayList<>(firstChanges.all);
    firstSaved.addAll(firstChanges.active);
    for (Card card : firstSaved) {
      cardUpdates.add(service.cardSource.addCard(card).map(CardUpdateStartFunc.getInstance()));
    }
    // Deleted first-group cards go through editCard rather than a delete call, and their results
    // map to acceptItem instead of acceptValue.
    for (Card card : firstChanges.deleted) {
      cardUpdates.add(service.cardSource.editCard(card).map(CardDeleteStartFunc.getInstance()));
    }
    // zip emits only when every per-card update has emitted, and ZipArrayFunc reduces those values
    // to acceptEntry().
    rx.Observable firstUpdate = rx.Observable.zip((Iterable) cardUpdates, ZipArrayFunc.getInstance());
    UpdateBaseService.CardGroups secondChanges = group.second;
    List<Card> secondSaved = new ArrayList<>(secondChanges.all);
    // Only the second branch is mapped through UpdateResultFunc; the zipped first branch emits
    // acceptEntry's value directly, and the deleted cards' results arrive as one list only after
    // every deleteHealthCard call completes.
    secondSaved.addAll(secondChanges.active);
    // first group card by card, second group saved in bulk and removed cards deleted one by one
    return rx.Observable.merge(firstUpdate, rx.Observable.merge(service.settingsSource.deleteCards(secondSaved),
        rx.Observable.from(secondChanges.deleted).flatMap(service.settingsSource::deleteHealthCard).lift(rx.internal.operators.OperatorToObservableList.instance())).map(UpdateResultFunc.getInstance()));
  }
}
