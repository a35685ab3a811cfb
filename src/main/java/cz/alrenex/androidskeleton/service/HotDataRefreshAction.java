package cz.alrenex.androidskeleton.service;

/**
 * Shared stateless action that triggers a hot data refresh.
 */
final class HotDataRefreshAction implements e.c.b_2 {


  private HotDataRefreshAction() {
  }


  private static final HotDataRefreshAction instance = new HotDataRefreshAction();

    /**
     * Always returns the same instance.
     */
    public static e.c.b_2 getInstance() {
        return instance;
    }

  @Override
  public void call(Object a) {
      FirebaseHotDataService.access$700();
  }

}
