package cz.alrenex.androidskeleton.mvp.presenter.login;

/**
 * Attaches the login success and error handlers, both bound to one presenter.
 */
final class LoginSubscribeAction implements e.c.b_2 {
    private final LoginPresenter presenter;

    LoginSubscribeAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
        final LoginPresenter loginPresenter = this.presenter;
        ((b.b.a.c_2) o).a(new LoginSuccessAction(loginPresenter), new LoginErrorAction(loginPresenter));
    }

}
