/*
 * Handles a successful social sign-in by hiding the view's progress indicator; the user argument
 * is ignored, and the view must be an ErrorView.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import cz.alrenex.androidskeleton.mvp.view.ErrorView;

final class SocialSuccessAction implements rx.functions.Action2 {
    private final LoginPresenter presenter;

    SocialSuccessAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object view, final Object user) {
        ((ErrorView) view).hideProgress();
    }
}
