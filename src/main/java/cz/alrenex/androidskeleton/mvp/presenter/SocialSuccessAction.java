/*
 * Value branch of the registration Delivery: it shows the user carried in the SocialResponse on
 * the UserView and does not store it in the presenter.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;
import cz.alrenex.androidskeleton.mvp.view.UserView;

import rx.functions.Action2;

final class SocialSuccessAction implements Action2<UserView, SocialResponse> {
    private final LoginPresenter presenter;

    SocialSuccessAction(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(UserView userView, SocialResponse response) {
        userView.showUser(response.getUser());
    }
}
