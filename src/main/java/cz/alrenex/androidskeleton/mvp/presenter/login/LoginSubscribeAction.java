/*
 * Takes each Delivery emitted for a login request and splits it into the success action or the
 * error action, both bound to this presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

final class LoginSubscribeAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    LoginSubscribeAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
        final LoginPresenter loginPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) o).split(new LoginSuccessAction(loginPresenter), new LoginErrorAction(loginPresenter));
    }

}
