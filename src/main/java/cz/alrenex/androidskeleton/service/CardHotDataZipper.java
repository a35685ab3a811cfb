/*
 * Turns a card into an observable of that card joined with the doctor list fetched from
 * hotDataSource for its id.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

final class CardHotDataZipper implements rx.functions.Func1 {


  private final FirebaseHotDataService service;


  CardHotDataZipper(FirebaseHotDataService service) {
      this.service = service;
  }

      @Override
      public Object call(Object arg) {
          Card card = (Card) arg;
          rx.Observable hotData = service.hotDataSource.getDoctors(card.getId());
          // Because just(card) emits once, zip yields at most one combined value per card.
          return rx.Observable.zip(rx.Observable.just(card), hotData, CardListCombiner.getInstance());
      }
  }
