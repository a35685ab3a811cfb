package cz.alrenex.androidskeleton.mvp.presenter.login;

/**
 * Attaches the social success and error handlers, both bound to one presenter.
 */
public final class SocialSubscribeAction implements e.c.b_2 {
    private final LoginPresenter presenter;

    public SocialSubscribeAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
        final LoginPresenter loginPresenter = this.presenter;
        ((b.b.a.c_2) o).a(new SocialSuccessAction(loginPresenter), new SocialErrorAction(loginPresenter));
    }
}
