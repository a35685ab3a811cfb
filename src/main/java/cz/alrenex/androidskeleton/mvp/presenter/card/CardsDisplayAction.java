/*
 * Hands the delivered list to the InspectionView as its inspections; because the casts are raw, a
 * wrong view type or a non-List value throws a ClassCastException.
 */
package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.mvp.view.inspection.InspectionView;

import rx.functions.Action2;

import java.util.List;

class CardsDisplayAction implements Action2 {
  private final CardPresenter presenter;

  CardsDisplayAction(CardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void call(Object v, Object cards) {
    ((InspectionView) v).showInspections((List) cards);
  }
}
