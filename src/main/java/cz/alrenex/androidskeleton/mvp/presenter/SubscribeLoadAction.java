package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.mvp.view.UserDetailView;

/**
 * Shows progress when a user arrives; errors are only printed and leave the view unchanged.
 */
public final class SubscribeLoadAction implements e.c.b_2<b.b.a.c_2<UserDetailView, User>> {

    private final UserPresenter presenter;

    public SubscribeLoadAction(UserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(b.b.a.c_2<UserDetailView, User> viewDataPairObservable) {
        viewDataPairObservable.a((view, user) -> view.showProgress(),
                (view, throwable) -> throwable.printStackTrace());
    }

}
