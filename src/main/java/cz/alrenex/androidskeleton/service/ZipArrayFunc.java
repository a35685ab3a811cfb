/*
 * Zip function that ignores all zipped values, however many there are, and returns
 * UpdateBaseService.acceptEntry(); UpdateSyncFunc uses it to join its per-card updates.
 */
package cz.alrenex.androidskeleton.service;

final class ZipArrayFunc implements rx.functions.FuncN {
  private static final ZipArrayFunc instance = new ZipArrayFunc();

  private ZipArrayFunc() {}

  static rx.functions.FuncN getInstance() {
    return instance;
  }

  @Override public Object call(Object... args) {
    return UpdateBaseService.acceptEntry();
  }
}
