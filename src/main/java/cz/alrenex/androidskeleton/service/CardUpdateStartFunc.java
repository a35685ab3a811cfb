package cz.alrenex.androidskeleton.service;

/**
 * Stateless singleton; maps any card update response to the card-updated marker.
 */
final class CardUpdateStartFunc implements e.c.f_2 {
  private static final CardUpdateStartFunc instance = new CardUpdateStartFunc();

  private CardUpdateStartFunc() {}

  static e.c.f_2 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return UpdateBaseService.cardUpdated();
  }
}
