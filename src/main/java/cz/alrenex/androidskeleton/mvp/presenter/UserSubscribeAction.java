/*
 * Splits each stored-user Delivery: a User is shown through UserSuccessAction, and an error shows
 * a null user through UserErrorHandlerAction.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import nucleus.presenter.delivery.Delivery;
import rx.functions.Action1;

final class UserSubscribeAction implements Action1<Delivery> {
    private final LoginPresenter presenter;

    UserSubscribeAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Delivery delivery) {
        LoginPresenter presenter = this.presenter;
        delivery.split(new UserSuccessAction(presenter), new UserErrorHandlerAction(presenter));
    }
}
