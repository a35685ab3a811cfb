/*
 * Shared function that ignores its input and returns FirebaseHotDataService.isHotSyncEnabled, so
 * its result depends only on that static state.
 */
package cz.alrenex.androidskeleton.service;

final class HotDataListSupplier implements rx.functions.Func1 {


  private HotDataListSupplier() {
  }


  private static final HotDataListSupplier instance = new HotDataListSupplier();

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object a) {
      return FirebaseHotDataService.isHotSyncEnabled();
  }

}
