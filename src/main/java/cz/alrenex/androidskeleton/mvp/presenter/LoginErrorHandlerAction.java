/*
 * Error branch of the registration Delivery that may fall back to loading the stored user, using
 * the retried flag it shares with the presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.UserView;

import retrofit2.adapter.rxjava.HttpException;
import rx.functions.Action2;

final class LoginErrorHandlerAction implements Action2<UserView, Throwable> {
    private final LoginPresenter presenter;

    LoginErrorHandlerAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(UserView userView, Throwable throwable) {
        // Falls back to the stored user; after an HTTP error only once
        if (!(throwable instanceof HttpException) || !presenter.retried) {
            // Example: a first HttpException loads the user and sets the flag, a second
            // HttpException is skipped, and any other error always reloads.
            presenter.retried = true;
            presenter.loadUser();
        }
    }
}
