/*
 * Shared stateless mapper that discards each emitted value and replaces it with whatever
 * UpdateBaseService.acceptResult() returns.
 */
package cz.alrenex.androidskeleton.service;

final class UpdateResultFunc implements rx.functions.Func1 {
  private static final UpdateResultFunc instance = new UpdateResultFunc();

  private UpdateResultFunc() {}

  static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object item) {
    return UpdateBaseService.acceptResult();
  }
}
