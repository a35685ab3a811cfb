/*
 * Action1 for user deliveries. A delivered user only hides the progress indicator and is not
 * shown, while an error is printed and the view switches to its empty state.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.mvp.view.UserDetailView;

public final class SubscribeUserAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery<UserDetailView, User>> {

    private final UserPresenter presenter;

    public SubscribeUserAction(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery<UserDetailView, User> viewDataPairObservable) {
        viewDataPairObservable.split((view, user) -> {
            view.hideProgress();
        }, (view, e) -> {
            e.printStackTrace();
            view.showEmpty();
        });
    }

}
