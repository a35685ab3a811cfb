/*
 * Error branch of the stored-user Delivery: the view gets showUser(null), so UserView must accept
 * a null user.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.mvp.view.UserView;

import rx.functions.Action2;

final class UserErrorHandlerAction implements Action2<UserView, Throwable> {
    private final LoginPresenter presenter;

    UserErrorHandlerAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(UserView userView, Throwable throwable) {
        userView.showUser(null);
    }
}
