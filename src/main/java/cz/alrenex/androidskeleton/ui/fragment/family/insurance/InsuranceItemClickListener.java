/*
 * Handles a tap on a row of the insurance list. It maps the row to an insurance in the fragment's
 * adapter and ties that insurance to the presenter's card. It then asks the interactor to update
 * the insurance on the card and chains the result into UploadCardImageFunc. The detail is shown at
 * once, without waiting for the request.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cz.alrenex.androidskeleton.domain.model.Insurance;
import cz.alrenex.androidskeleton.mvp.presenter.base.SubscribeOnMainFunc;
import cz.alrenex.androidskeleton.mvp.presenter.family.NoOpCardAction;
import cz.alrenex.androidskeleton.mvp.presenter.family.ErrorPrinter;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyPresenter;
import cz.alrenex.androidskeleton.mvp.presenter.family.UploadCardImageFunc;
import cz.alrenex.androidskeleton.ui.view.ItemClickSupport;

final class InsuranceItemClickListener implements ItemClickSupport.OnItemClickListener {
  private final InsuranceFragment fragment;

  InsuranceItemClickListener(InsuranceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView recyclerView, int position, View view) {
    FamilyPresenter presenter = fragment.presenterHolder.getPresenter();
    // the first row of the list is not an insurance item
    if (position < 1) return;
    // Row 1 maps to index 0; for example, position 3 reads insurances.get(2).
    Insurance insurance = fragment.adapter.insurances.get(position - 1);
    int id = insurance.getId();
    insurance.setCardId(presenter.card.getId());
    String cardId = insurance.getCardId();
    // first() keeps only the first emitted item. The stream is composed with SubscribeOnMainFunc,
    // and results go to NoOpCardAction and errors to ErrorPrinter.
    presenter.familyInteractor.updateInsurance(cardId, id).flatMap(new UploadCardImageFunc(presenter, cardId, id)).first().compose(SubscribeOnMainFunc.getInstance()).subscribe(NoOpCardAction.instance(), ErrorPrinter.instance());
    fragment.showDetail(fragment.adapter.insurances.get(position - 1));
  }
}
