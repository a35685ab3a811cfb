/*
 * Success branch for removeCards: it hands the card list to the view's showCards. It is the same
 * list object that the removal edited.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import rx.functions.Action2;

import java.util.List;

final class ShowCardsAction implements Action2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object view, final java.lang.Object cards) {
    ((PhoneContactView)view).showCards(((List<Card>)cards));
  }

  ShowCardsAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
