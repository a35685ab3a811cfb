/*
 * Success callback for the contact delivery split: Nucleus supplies the attached view and the
 * loaded PhoneContact, and ContactPickPresenter.deliverContact shows it on that view without a
 * null check.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.domain.model.PhoneContact;
import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceContactView;

final class ContactSuccessAction implements rx.functions.Action2 {
    private final ContactPickPresenter presenter;

    ContactSuccessAction(ContactPickPresenter contactPickPresenter) {
        this.presenter = contactPickPresenter;
    }

    @Override
    public final void call(Object view, Object contact) {
        ContactPickPresenter.deliverContact((InsuranceContactView) view, (PhoneContact) contact);
    }
}
