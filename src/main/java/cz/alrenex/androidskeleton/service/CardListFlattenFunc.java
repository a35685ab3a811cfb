/*
 * Stateless shared function that turns one emitted List of cards into an Observable of its
 * elements, flattening a stream of lists into single cards.
 */
package cz.alrenex.androidskeleton.service;

import java.util.List;

final class CardListFlattenFunc implements rx.functions.Func1 {
  private final static CardListFlattenFunc instance = new CardListFlattenFunc();

  private CardListFlattenFunc () {}

  static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return rx.Observable.from((List) o);
  }
}
