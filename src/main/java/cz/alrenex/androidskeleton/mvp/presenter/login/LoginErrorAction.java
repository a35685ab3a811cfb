/*
 * Error half of a login Delivery split: it casts the view and the Throwable and passes both to the
 * presenter's shared static error handling.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import cz.alrenex.androidskeleton.mvp.view.ErrorView;

final class LoginErrorAction implements rx.functions.Action2 {
    private final LoginPresenter presenter;

    LoginErrorAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object view, final Object error) {
        LoginPresenter.handleError(((ErrorView) view), ((Throwable) error));
    }
}
