/*
 * Error callback for the contact-pick delivery split: it receives the attached view and the
 * throwable and forwards them to ContactPickPresenter.onContactError, which shows or prints the
 * error.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

import cz.alrenex.androidskeleton.mvp.view.treatment.InsuranceContactView;

final class ContactErrorAction implements rx.functions.Action2 {
    private final ContactPickPresenter presenter;

    ContactErrorAction(ContactPickPresenter contactPickPresenter) {
        this.presenter = contactPickPresenter;
    }

    @Override
    public final void call(Object view, Object error) {
        ContactPickPresenter.onContactError((InsuranceContactView) view, (Throwable) error);
    }
}
