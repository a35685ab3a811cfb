/*
 * Shared stateless mapper that discards each emitted value and replaces it with whatever
 * UpdateBaseService.acceptItem() returns.
 */
package cz.alrenex.androidskeleton.service;

final class CardDeleteStartFunc implements rx.functions.Func1 {
  private static final CardDeleteStartFunc instance = new CardDeleteStartFunc();

  private CardDeleteStartFunc() {}

  static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return UpdateBaseService.acceptItem();
  }
}
