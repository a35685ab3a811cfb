/*
 * Shared stateless mapper that discards each emitted value and replaces it with whatever
 * UpdateBaseService.acceptValue() returns.
 */
package cz.alrenex.androidskeleton.service;

final class CardUpdateStartFunc implements rx.functions.Func1 {
  private static final CardUpdateStartFunc instance = new CardUpdateStartFunc();

  private CardUpdateStartFunc() {}

  static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return UpdateBaseService.acceptValue();
  }
}
