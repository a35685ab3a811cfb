/*
 * Shared key selector returning a DataSnapshot's key; HotDataPipeline passes it to
 * OperatorDistinct, so of several snapshots sharing a key only the first passes.
 */
package cz.alrenex.androidskeleton.service;

import com.google.firebase.database.DataSnapshot;

final class SnapshotValueExtractor implements rx.functions.Func1 {


  private SnapshotValueExtractor() {
  }


  private static final SnapshotValueExtractor instance = new SnapshotValueExtractor();

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object a) {
      return ((DataSnapshot) a).getKey();
  }

}
