/*
 * Plain subscribe-level error handler for the contact stream; with no view to hand, it passes
 * null, so onContactError prints the stack trace.
 */
package cz.alrenex.androidskeleton.mvp.presenter.family;

final class ContactErrorHandler implements rx.functions.Action1 {
    private final ContactPickPresenter presenter;

    @Override
    public final void call(Object error) {
        ContactPickPresenter.onContactError(null, (Throwable) error);
    }

    ContactErrorHandler(ContactPickPresenter contactPickPresenter) {
        this.presenter = contactPickPresenter;
    }
}
