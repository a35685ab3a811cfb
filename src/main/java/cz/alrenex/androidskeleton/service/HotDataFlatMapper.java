package cz.alrenex.androidskeleton.service;

import java.util.List;

/**
 * Runs the deleted-card cleanup over every card in the list.
 */
final class HotDataFlatMapper implements e.c.f_2 {


  private final FirebaseHotDataService service;


  HotDataFlatMapper(FirebaseHotDataService service) {
      this.service = service;
  }

      @Override
      public Object call(Object arg) {
          // The cleanup function always returns true, so this reports on every card.
          return e.e_2.a((List) arg).e(new DeletedCardRemover(service));
      }
  }
