package cz.alrenex.androidskeleton.mvp.presenter;

import java.util.List;

/**
 * Keeps only the doctors that have at least one card, emitted again as one list.
 */
final class CardsToDoctorsMapper implements e.c.f_2 {
  private final CardDetailPresenter presenter;
  
  CardsToDoctorsMapper(final CardDetailPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final Object call(final Object object) {
    return e.e_2.a((List) object).c(HasCardsMapper.getInstance()).a(e.d.a.ai.a_2.a);
  }
}
