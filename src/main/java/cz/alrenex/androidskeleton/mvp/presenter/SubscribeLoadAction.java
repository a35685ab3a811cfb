package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.mvp.view.UserDetailView;

/**
 * Shows progress when a user arrives; errors are only printed and leave the view unchanged.
 */
public final class SubscribeLoadAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery<UserDetailView, User>> {

    private final UserPresenter presenter;

    public SubscribeLoadAction(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery<UserDetailView, User> viewDataPairObservable) {
        viewDataPairObservable.split((view, user) -> view.showProgress(),
                (view, throwable) -> throwable.printStackTrace());
    }

}
