package cz.alrenex.androidskeleton.mvp.presenter.family;

/**
 * Splits a delivery into a contact success action and a contact error action.
 */
final class ContactSubscribeAction implements e.c.b_2 {
    private final ContactPickPresenter presenter;

    @Override
    public final void call(Object delivery) {
        ContactPickPresenter contactPickPresenter = this.presenter;
        ((b.b.a.c_2) delivery).a(new ContactSuccessAction(contactPickPresenter), new ContactErrorAction(contactPickPresenter));
    }

    ContactSubscribeAction(ContactPickPresenter contactPickPresenter) {
        this.presenter = contactPickPresenter;
    }
}
