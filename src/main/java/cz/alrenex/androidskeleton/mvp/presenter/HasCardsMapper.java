/*
 * Shared filter predicate that accepts a Doctor only when getCards() is not empty. The single
 * instance is created when the class loads.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.Doctor;

final class HasCardsMapper implements rx.functions.Func1 {
  private static final HasCardsMapper INSTANCE;
  
  private HasCardsMapper() {
  }
  
  @Override
  public final Object call(final Object object) {
    return !((Doctor) object).getCards().isEmpty();
  }
  
  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }
  
  static {
    INSTANCE = new HasCardsMapper();
  }
}
