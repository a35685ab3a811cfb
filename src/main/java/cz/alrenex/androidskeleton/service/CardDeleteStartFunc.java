package cz.alrenex.androidskeleton.service;

/**
 * Stateless singleton; maps any card delete response to the card-deleted marker.
 */
final class CardDeleteStartFunc implements e.c.f_2 {
  private static final CardDeleteStartFunc instance = new CardDeleteStartFunc();

  private CardDeleteStartFunc() {}

  static e.c.f_2 getInstance() {
    return instance;
  }

  @Override public Object call(Object o) {
    return UpdateBaseService.cardDeleted();
  }
}
