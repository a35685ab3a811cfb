/*
 * Action1 over deliveries that pair a UserDetailView with a User. It combines a fixed view
 * reaction with an error step supplied by the caller.
 */
package cz.alrenex.androidskeleton.mvp.presenter;

import cz.alrenex.androidskeleton.domain.model.User;
import cz.alrenex.androidskeleton.mvp.view.UserDetailView;

/**
 * Shows progress when a user arrives; an error is printed and then handed to onError.
 */
public final class SubscribeLoadAction implements rx.functions.Action1<nucleus.presenter.delivery.Delivery<UserDetailView, User>> {

    private final UserPresenter presenter;
    /**
     * Runs after the trace is printed on every error delivery. A null here fails only when an
     * error arrives.
     */
    private final rx.functions.Action0 onError;

    public SubscribeLoadAction(UserPresenter presenter, rx.functions.Action0 onError) {
        this.presenter = presenter;
        this.onError = onError;
    }

    @Override
    public void call(nucleus.presenter.delivery.Delivery<UserDetailView, User> viewDataPairObservable) {
        // The user value is ignored; only its arrival matters.
        viewDataPairObservable.split((view, user) -> view.showProgress(),
                (view, throwable) -> {
                    throwable.printStackTrace();
                    onError.call();
                });
    }

}
