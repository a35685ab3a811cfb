/*
 * Splits each Delivery it receives between RegisterSuccessAction and RegisterErrorAction, creating
 * both for every call and binding each to the same presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

public final class RegisterSubscribeAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    public RegisterSubscribeAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
        final LoginPresenter loginPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) o).split(new RegisterSuccessAction(loginPresenter), new RegisterErrorAction(loginPresenter));
    }
}
