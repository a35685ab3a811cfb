package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Doctor;

/**
 * Stateless shared filter: true when a doctor has at least one card; a null card list throws.
 */
final class HasCardsMapper implements e.c.f_2 {
  private static final HasCardsMapper INSTANCE;
  
  private HasCardsMapper() {
  }
  
  @Override
  public final Object call(final Object object) {
    return !((Doctor) object).getCards().isEmpty();
  }
  
  public static e.c.f_2 getInstance() {
    return INSTANCE;
  }
  
  static {
    INSTANCE = new HasCardsMapper();
  }
}
