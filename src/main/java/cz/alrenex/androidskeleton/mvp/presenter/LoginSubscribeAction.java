/*
 * Splits each registration Delivery: a SocialResponse shows its user through SocialSuccessAction,
 * and an error goes to LoginErrorHandlerAction, which may load the stored user.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import nucleus.presenter.delivery.Delivery;
import rx.functions.Action1;

final class LoginSubscribeAction implements Action1<Delivery> {
    private final LoginPresenter presenter;

    LoginSubscribeAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Delivery delivery) {
        LoginPresenter presenter = this.presenter;
        delivery.split(new SocialSuccessAction(presenter), new LoginErrorHandlerAction(presenter));
    }
}
