/*
 * Turns a list of doctors into an Observable emitting one list of only those doctors
 * HasCardsMapper accepts, in the same order; an empty input gives an empty list.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import java.util.List;

final class CardsToDoctorsMapper implements rx.functions.Func1 {
  private final CardDetailPresenter presenter;
  
  CardsToDoctorsMapper(final CardDetailPresenter object) {
    this.presenter = object;
  }
  
  @Override
  public final Object call(final Object object) {
    return rx.Observable.from((List) object).filter(HasCardsMapper.getInstance()).lift(rx.internal.operators.OperatorToObservableList.instance());
  }
}
