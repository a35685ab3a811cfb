package cz.alrenex.androidskeleton.service;

/**
 * Stateless singleton; whatever it receives is replaced by the fixed update result.
 */
final class UpdateResultFunc implements e.c.f_2 {
  private static final UpdateResultFunc instance = new UpdateResultFunc();

  private UpdateResultFunc() {}

  static e.c.f_2 getInstance() {
    return instance;
  }

  @Override public Object call(Object item) {
    return UpdateBaseService.updateResult();
  }
}
