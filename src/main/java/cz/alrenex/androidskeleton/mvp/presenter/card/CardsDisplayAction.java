package cz.alrenex.androidskeleton.mvp.presenter.card;

import cz.alrenex.androidskeleton.mvp.view.inspection.InspectionView;

import e.c.c_2;

import java.util.List;

/**
 * Passes the loaded list to the view's showInspections; the list's element type is not checked.
 */
class CardsDisplayAction implements c_2 {
  private final CardPresenter presenter;

  CardsDisplayAction(CardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void a(Object v, Object cards) {
    ((InspectionView) v).showInspections((List) cards);
  }
}
