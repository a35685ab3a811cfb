package cz.alrenex.androidskeleton.service;

/**
 * Zip combiner that ignores the individual results and returns the fixed zip result.
 */
final class ZipArrayFunc implements e.c.k {
  private static final ZipArrayFunc instance = new ZipArrayFunc();

  private ZipArrayFunc() {}

  static e.c.k getInstance() {
    return instance;
  }

  @Override public Object a(Object[] args) {
    return UpdateBaseService.zipResult();
  }
}
