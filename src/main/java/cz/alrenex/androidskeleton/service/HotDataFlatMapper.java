/*
 * Flattens a card list into an observable that passes each card through DeletedCardRemover,
 * yielding one true per card.
 */
package cz.alrenex.androidskeleton.service;

import java.util.List;

final class HotDataFlatMapper implements rx.functions.Func1 {


  private final FirebaseHotDataService service;


  HotDataFlatMapper(FirebaseHotDataService service) {
      this.service = service;
  }

      @Override
      public Object call(Object arg) {
          return rx.Observable.from((List) arg).map(new DeletedCardRemover(service));
      }
  }
