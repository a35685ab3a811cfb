/*
 * Turns any failure into a generic message: it builds an ErrorResponse whose Error carries the
 * app's common error string and shows it on the given ErrorView.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

import cz.alrenex.androidskeleton.domain.response.Error;
import cz.alrenex.androidskeleton.domain.response.ErrorResponse;
import cz.alrenex.androidskeleton.mvp.view.ErrorView;

import nhvisions.familycare.R;

public final class GenericErrorAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    public GenericErrorAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
        final LoginPresenter loginPresenter = this.presenter;
        final ErrorView view = (ErrorView) o;
        final ErrorResponse response = new ErrorResponse();
        // The presenter is used only to reach its injected Application; if onCreate has not
        // injected it yet, this line throws NullPointerException.
        final String message = loginPresenter.application.getString(R.string.common_error);
        final Error error = new Error();
        error.setMessage(message);
        response.setError(error);
        view.showErrorResponse(response);
    }
}
