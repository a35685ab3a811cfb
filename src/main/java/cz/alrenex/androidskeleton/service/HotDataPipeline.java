package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.utils.rx.MappingOperator;

import java.util.List;

/**
 * Turns a list of snapshots into cards paired with hot data.
 */
final class HotDataPipeline implements e.c.f_2 {


  private final FirebaseHotDataService service;


  HotDataPipeline(FirebaseHotDataService service) {
      this.service = service;
  }

      @Override
      public Object call(Object arg) {
          // Steps run in order: extract values, filter entries, load each card, filter cards, then
          // attach hot data; reordering would load cards for filtered-out entries.
          return e.e_2.a((List) arg).a(new MappingOperator(SnapshotValueExtractor.getInstance()))
                  .c(HotDataEntryFilter.getInstance()).d(service.hotDataStore::loadCard)
                  .c(HotDataCardFilter.getInstance()).d(new CardHotDataZipper(service)).a(e.d.a.ai.a_2.a);
      }
  }
