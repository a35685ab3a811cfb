/*
 * Subscriber for contact deliveries: it splits each Nucleus Delivery so that a contact goes to
 * ContactSuccessAction and an error goes to ContactErrorAction, and the view is passed along with
 * it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class ContactSubscribeAction implements rx.functions.Action1 {
    private final ContactPickPresenter presenter;

    @Override
    public final void call(Object delivery) {
        ContactPickPresenter contactPickPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) delivery).split(new ContactSuccessAction(contactPickPresenter), new ContactErrorAction(contactPickPresenter));
    }

    ContactSubscribeAction(ContactPickPresenter contactPickPresenter) {
        this.presenter = contactPickPresenter;
    }
}
