package cz.alrenex.androidskeleton.service;

/**
 * Shared function that ignores its input and supplies a fresh list source.
 */
final class HotDataListSupplier implements e.c.f_2 {


  private HotDataListSupplier() {
  }


  private static final HotDataListSupplier instance = new HotDataListSupplier();

    public static e.c.f_2 getInstance() {
        return instance;
    }

  @Override
  public Object call(Object a) {
      // The argument is never used.
      return FirebaseHotDataService.access$300();
  }

}
