/*
 * Value branch of the stored-user Delivery that hands the loaded User directly to
 * UserView.showUser, including when a cached value is delivered again.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.mvp.view.UserView;

import rx.functions.Action2;

final class UserSuccessAction implements Action2<UserView, User> {
    private final LoginPresenter presenter;

    UserSuccessAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(UserView userView, User user) {
        userView.showUser(user);
    }
}
