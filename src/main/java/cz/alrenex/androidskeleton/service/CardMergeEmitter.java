/*
 * Compares local cards against remote cards once per subscription and emits one CardGroupPair
 * followed by onCompleted. remoteChanges collects local cards that win, and localChanges collects
 * remote cards that win. Matched cards are settled by update time. An unmatched card that is not
 * deleted goes to the other side's group, and an unmatched deleted card is dropped.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

import java.util.List;

final class CardMergeEmitter implements rx.Observable.OnSubscribe {


  private final UpdateBaseService service;


  private final UpdateBaseService.CardSnapshot cardLists;


  CardMergeEmitter(UpdateBaseService service, UpdateBaseService.CardSnapshot cardLists) {
      this.service = service;
      this.cardLists = cardLists;
  }

      @Override
      public void call(Object a) {
          rx.Subscriber subscriber = (rx.Subscriber) a;
          // Matching uses Card.equals through contains and indexOf, so two cards count as the same
          // only by that definition.
          List<Card> localCards = cardLists.localCards;
          List<Card> remoteCards = cardLists.remoteCards;
          UpdateBaseService.CardGroups localChanges = service.new CardGroups();
          UpdateBaseService.CardGroups remoteChanges = service.new CardGroups();
          for (Card card : localCards) {
              if (remoteCards.contains(card)) {
                  // Card exists on both sides: the newer version wins, a deleted local card always goes out
                  Card remoteCard = remoteCards.get(remoteCards.indexOf(card));
                  // Equal timestamps fall to the else branch, so the local card wins ties.
                  if (!card.isDeleted() && card.getUpdatedAt().getTime() < remoteCard.getUpdatedAt().getTime()) {
                      UpdateBaseService.sortCard(localChanges, remoteCard);
                  } else {
                      UpdateBaseService.sortCard(remoteChanges, card);
                  }
                  // Removing the matched card from the snapshot's own remote list leaves only
                  // unmatched remote cards for the second loop; cardLists.remoteCards itself is
                  // changed.
                  remoteCards.remove(remoteCard);
                  continue;
              }
              // Unmatched cards go straight into all without sortCard; for example, a local card
              // absent remotely and not deleted lands only in remoteChanges.all.
              if (!card.isDeleted()) {
                  remoteChanges.all.add(card);
              }
          }
          for (Card card : remoteCards) {
              if (!card.isDeleted()) {
                  localChanges.all.add(card);
              }
          }
          subscriber.onNext(service.new CardGroupPair(remoteChanges, localChanges));
          subscriber.onCompleted();
      }
  }
