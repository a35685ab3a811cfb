package cz.alrenex.androidskeleton.mvp.presenter.doctoredit;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;
import cz.alrenex.androidskeleton.mvp.view.card.PhoneContactView;

import e.c.c_2;

/**
 * Shows the delivered phone contact on the view.
 */
final class ShowContactAction implements c_2 {
  private final DoctorEditPresenter presenter;

  @Override()
  public final void a(final java.lang.Object view, final java.lang.Object contact) {
    ((PhoneContactView)view).showContact(((PhoneContact)contact));
  }

  ShowContactAction(final DoctorEditPresenter presenter) {
    this.presenter = presenter;
  }
}
