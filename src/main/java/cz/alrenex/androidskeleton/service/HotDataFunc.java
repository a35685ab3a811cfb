package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

/**
 * Stateless singleton that keeps only cards that were found.
 */
final class HotDataFunc implements rx.functions.Func1 {
  private static final HotDataFunc instance = new HotDataFunc();

  private HotDataFunc() {}

  static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return FirebaseHotDataService.isCardPresent((Card) o);
  }
}
