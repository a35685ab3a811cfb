package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.Card;

/**
 * Stateless singleton that converts a card into hot data.
 */
final class HotDataFunc implements e.c.f_2 {
  private static final HotDataFunc instance = new HotDataFunc();

  private HotDataFunc() {}

  static e.c.f_2 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return FirebaseHotDataService.toHotData((Card) o);
  }
}
