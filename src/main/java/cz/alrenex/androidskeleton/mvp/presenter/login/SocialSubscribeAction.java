/*
 * Splits each Delivery it receives between SocialSuccessAction and SocialErrorAction, creating
 * both for every call and binding each to the same presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter.login;

public final class SocialSubscribeAction implements rx.functions.Action1 {
    private final LoginPresenter presenter;

    public SocialSubscribeAction(final LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call(final Object o) {
        final LoginPresenter loginPresenter = this.presenter;
        ((nucleus.presenter.delivery.Delivery) o).split(new SocialSuccessAction(loginPresenter), new SocialErrorAction(loginPresenter));
    }
}
