/*
 * Error half of a social sign-in Delivery split: it casts its two arguments and delegates to the
 * shared static LoginPresenter.handleError.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import cz.alrenex.androidskeleton.mvp.view.ErrorView;

final class SocialErrorAction implements rx.functions.Action2 {
    private final LoginPresenter presenter;

    SocialErrorAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object view, final Object error) {
        LoginPresenter.handleError(((ErrorView) view), ((Throwable) error));
    }
}
