/*
 * Handles a successful login by hiding the view's progress indicator, whatever user value arrives
 * with it.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import cz.alrenex.androidskeleton.mvp.view.ErrorView;

final class LoginSuccessAction implements rx.functions.Action2 {
    private final LoginPresenter presenter;

    LoginSuccessAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object view, final Object user) {
        ((ErrorView) view).hideProgress();
    }
}
