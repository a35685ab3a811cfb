/*
 * Error half of a registration Delivery split: it casts its two arguments and hands the view and
 * the Throwable to LoginPresenter.handleError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import cz.alrenex.androidskeleton.mvp.view.ErrorView;

final class RegisterErrorAction implements rx.functions.Action2 {
    private final LoginPresenter presenter;

    RegisterErrorAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object view, final Object error) {
        LoginPresenter.handleError(((ErrorView) view), ((Throwable) error));
    }
}
