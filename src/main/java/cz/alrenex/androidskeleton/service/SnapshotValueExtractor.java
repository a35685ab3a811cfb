package cz.alrenex.androidskeleton.service;

import com.google.firebase.database.a_2;

/**
 * Extracts the value from a database snapshot object.
 */
final class SnapshotValueExtractor implements e.c.f_2 {


  private SnapshotValueExtractor() {
  }


  private static final SnapshotValueExtractor instance = new SnapshotValueExtractor();

    public static e.c.f_2 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object a) {
      // The input must be the snapshot type or the cast fails.
      return ((a_2) a).d();
  }

}
