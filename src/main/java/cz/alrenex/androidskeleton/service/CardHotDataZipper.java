package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

/**
 * Pairs a card with its hot data stream and combines both.
 */
final class CardHotDataZipper implements e.c.f_2 {


  private final FirebaseHotDataService service;


  CardHotDataZipper(FirebaseHotDataService service) {
      this.service = service;
  }

      @Override
      public Object call(Object arg) {
          Card card = (Card) arg;
          // The hot data lookup is keyed by the card's id.
          e.e_2 hotData = service.hotDataSource.getHotData(card.getId());
          // The combiner merges the single card with each emitted hot data list.
          return e.e_2.b(e.e_2.a(card), hotData, CardListCombiner.getInstance());
      }
  }
