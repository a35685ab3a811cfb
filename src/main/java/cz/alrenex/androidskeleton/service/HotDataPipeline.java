/*
 * Turns a list of snapshots into one list of cards merged with their doctors. Snapshots that
 * repeat a key are dropped, and the survivors must pass FirebaseDataFunc. Each survivor is loaded
 * as a card through hotDataStore, filtered by HotDataFunc, zipped with its doctors and collected.
 */
package cz.alrenex.androidskeleton.service;

import com.google.firebase.database.DataSnapshot;
import rx.internal.operators.OperatorDistinct;

import java.util.List;

final class HotDataPipeline implements rx.functions.Func1 {


  private final FirebaseHotDataService service;


  HotDataPipeline(FirebaseHotDataService service) {
      this.service = service;
  }

      @Override
      public Object call(Object arg) {
          // flatMap may interleave inner results, so the final list order need not match the input
          // order.
          return rx.Observable.from((List) arg).lift(new OperatorDistinct(SnapshotValueExtractor.getInstance()))
                  .filter(FirebaseDataFunc.getInstance()).flatMap(snapshot -> service.hotDataStore.loadCard((DataSnapshot) snapshot))
                  .filter(HotDataFunc.getInstance()).flatMap(new CardHotDataZipper(service)).lift(rx.internal.operators.OperatorToObservableList.instance());
      }
  }
