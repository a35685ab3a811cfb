/*
 * Success branch for pickContact: it casts the loaded value to PhoneContact and shows it. This
 * runs on the main thread because SubscribeOnMainFunc comes after the cache.
 */
package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;
import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import rx.functions.Action2;

final class ShowContactAction implements Action2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void call(final java.lang.Object view, final java.lang.Object contact) {
    ((PhoneContactView)view).showContact(((PhoneContact)contact));
  }

  ShowContactAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
