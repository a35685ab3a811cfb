/*
 * Shared action that ignores the emitted value and calls
 * FirebaseHotDataService.onHotDataProcessed, the same static callback for every emission.
 */
package cz.alrenex.androidskeleton.service;

final class HotDataRefreshAction implements rx.functions.Action1 {


  private HotDataRefreshAction() {
  }


  private static final HotDataRefreshAction instance = new HotDataRefreshAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      FirebaseHotDataService.onHotDataProcessed();
  }

}
